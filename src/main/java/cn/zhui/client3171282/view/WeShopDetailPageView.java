/*
 * Shows one item's page: title, price, description, specs, a photo gallery, buyer photos, SKU
 * radio buttons and a comment list with a reply box. The constructor only inflates the layout and
 * caches the three tab panes. showItem must be called next to bind the item and every click
 * handler. Its first call also builds the comment adapter, starts the auto-scroll thread and,
 * unless MyApplication.commentsDisabled is set, queues the comment task. Sending a reply runs on a
 * new thread and posts the outcome back through the main-looper handler, which prepends the new
 * comment and redraws through setComments. Static accessors let listeners and tasks reach the
 * view's private state.
 */
package cn.zhui.client3171282.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentSubmitResult;
import unnamed.DetailExpandClickListener;
import unnamed.ImageListAdapter2;
import unnamed.ItemInfo;
import unnamed.TabZeroClickListener;
import unnamed.WeShopDetailAutoScroller;
import unnamed.WeShopDetailCommentTask;
import unnamed.WeShopDetailExpandClickListener;
import unnamed.WeShopDetailFirstTabListener;
import unnamed.WeShopDetailImageAdapter;
import unnamed.WeShopDetailLoadTask;
import unnamed.WeShopDetailPhotoClickListener;
import unnamed.WeShopDetailRefresher;
import unnamed.WeShopDetailSecondTabListener;

/**
 * An item's page: photos, tabs for details, specs and comments, and the buy panel.
 */
public class WeShopDetailPageView extends LinearLayout {
	/**
	 * Null until showItem stores it.
	 */
	private BaseActivity activity;
	private ItemInfo info;
	/**
	 * Bound to the main looper, so posts from the reply thread run on the UI thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Starts as TRUE.
	 */
	private Boolean collapsed = Boolean.TRUE;
	private boolean expandAnimating;
	private boolean autoScrollFlag;
	private boolean scrollingBackward;
	private String replyPrefix;
	private long replyUserId;
	private long replyCommentId;
	private WeShopDetailLoadTask detailLoadTask;
	private WeShopDetailCommentTask commentTask;
	/**
	 * Shared with the comment adapter; setComments refills it in place.
	 */
	private ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private CommentListAdapter commentAdapter;
	/**
	 * Indexed by setTab: 0 is the details pane, 1 the specs, 2 the comments.
	 */
	private final View[] tabs = new View[3];

	public WeShopDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setId(R.id.shop_detail_page);
		LayoutInflater.from(context).inflate(R.layout.shop_detail_page, this);
		tabs[0] = findViewById(R.id.shop_detail_tab_details);
		tabs[1] = findViewById(R.id.shop_detail_specs);
		tabs[2] = findViewById(R.id.shop_detail_tab_comments);
	}

	/**
	 * Rebinds the texts, photos, SKU buttons and all click handlers on every call; the adapter,
	 * scroller thread and comment task are set up only while commentAdapter is still null.
	 */
	public void showItem(BaseActivity activity, ActionItem action, ItemInfo info) {
		this.activity = activity;
		this.info = info;
		((TextView) findViewById(R.id.shop_detail_title)).setText(info.title);
		((TextView) findViewById(R.id.shop_detail_price)).setText(info.price);
		((TextView) findViewById(R.id.shop_detail_description)).setText(info.description);
		((TextView) findViewById(R.id.shop_detail_specs)).setText(TextUtils.join("\n", info.specs));
		getPhotoGallery(this).setAdapter(new ImageListAdapter2(this, info.album.picUrls));
		getPhotoGallery(this).setOnItemClickListener(new WeShopDetailPhotoClickListener(this));
		((GridView) findViewById(R.id.shop_detail_buyer_photos)).setAdapter(new WeShopDetailImageAdapter(this, info.buyerPhotos));
		RadioGroup skus = (RadioGroup) findViewById(R.id.shop_detail_skus);
		// Clearing first keeps a repeated showItem from stacking a second set of buttons.
		skus.removeAllViews();
		for (ItemInfo.Sku sku : info.skus) {
			RadioButton button = new RadioButton(activity);
			button.setText(sku.name);
			// The tag carries the Sku so getSelectedSkuId can read its id back from whichever
			// button is checked.
			button.setTag(sku);
			skus.addView(button);
		}
		findViewById(R.id.shop_detail_tab0).setOnClickListener(new TabZeroClickListener(this));
		findViewById(R.id.shop_detail_tab1).setOnClickListener(new WeShopDetailFirstTabListener(this));
		findViewById(R.id.shop_detail_tab2).setOnClickListener(new WeShopDetailSecondTabListener(this));
		findViewById(R.id.shop_detail_arrow).setOnClickListener(new WeShopDetailExpandClickListener(this));
		findViewById(R.id.shop_detail_buy).setOnClickListener(new DetailExpandClickListener(this));
		findViewById(R.id.shop_detail_refresh).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// Reads this.info when tapped, so after a later showItem the refresh uses the
				// newer item.
				new WeShopDetailRefresher(WeShopDetailPageView.this, WeShopDetailPageView.this.info).refresh();
			}
		});
		findViewById(R.id.shop_detail_send).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// The box text is read at the tap, so edits made after it do not change what is
				// sent.
				new Thread(new ReplySender(getReplyEditText(WeShopDetailPageView.this).getText().toString())).start();
			}
		});
		if (commentAdapter == null) {
			commentAdapter = new CommentListAdapter(this, comments);
			getCommentListView(this).setAdapter(commentAdapter);
			Thread scroller = new Thread(new WeShopDetailAutoScroller(this));
			// Daemon, so this thread alone does not keep the runtime alive.
			scroller.setDaemon(true);
			scroller.start();
			if (!MyApplication.commentsDisabled)
				post(new Runnable() {
					public void run() {
						commentTask = new WeShopDetailCommentTask(WeShopDetailPageView.this.activity);
						commentTask.execute();
					}
				});
		}
	}

	public void setTab(int tab) {
		// Only the pane whose index equals tab stays visible; any value outside 0 to 2 hides all
		// three.
		for (int i = 0; i < tabs.length; i++)
			tabs[i].setVisibility(i == tab ? VISIBLE : GONE);
	}

	/** Shows a fresh first page of comments, or the empty text. */
	public void setComments(ArrayList<CommentItem> list) {
		// Clearing first means passing comments itself would leave it empty, so callers pass a
		// copy.
		comments.clear();
		comments.addAll(list);
		commentAdapter.notifyDataSetChanged();
		// With 0 comments the list layout is hidden and the empty layout shown; with 1 or more it
		// is the other way round.
		getCommentListLayout(this).setVisibility(comments.size() > 0 ? VISIBLE : GONE);
		getEmptyLayout(this).setVisibility(comments.size() > 0 ? GONE : VISIBLE);
	}

	/** Sends the reply box's text as a comment, or as a reply while it still holds "@name:". */
	private final class ReplySender implements Runnable {
		private final String text;

		ReplySender(String text) {
			this.text = text;
		}

		public void run() {
			try {
				// A reply only while the stored prefix still starts the text. With prefix "@x:",
				// the text "@x: ok" sends the stored comment and user ids. The text "ok", or any
				// text after the prefix was deleted, sends 0 for both.
				boolean reply = replyPrefix != null && text.startsWith(replyPrefix);
				// The network call runs on this background thread; the last three arguments are
				// fixed at 0, "" and "".
				final CommentSubmitResult result = ApiClient.submitComment(activity, info.itemId, text,
						reply ? replyCommentId : 0L, reply ? replyUserId : 0L, 0L, "", "");
				// The outcome is handled on the main looper because it changes views.
				uiHandler.post(new Runnable() {
					public void run() {
						if (!result.status.success) {
							showMessage(WeShopDetailPageView.this, activity, result.status.message);
							return;
						}
						// Prepends, so the newest comment comes first, then redraws from a copy
						// because setComments clears the list it is given to fill.
						comments.add(0, result.comment);
						setComments(new ArrayList<CommentItem>(comments));
						// Emptying the box and resetting its background ends reply mode on screen;
						// replyPrefix itself keeps its value.
						getReplyEditText(WeShopDetailPageView.this).setText("");
						getReplyEditText(WeShopDetailPageView.this).setBackgroundResource(R.drawable.shop_input_normal);
					}
				});
			} catch (Exception e) {
				// An exception here only prints a trace; the user sees no message.
				e.printStackTrace();
			}
		}
	}

	/** The photo strip; steps are posted to the UI thread. */
	public static class PhotoGallery extends Gallery {
		public PhotoGallery(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		/**
		 * The bounds check runs inside the posted step, so it reads the selection at the time the
		 * step runs; on the last photo nothing happens and there is no wrap. Posting lets a non-UI
		 * thread, such as the scroller, call this.
		 */
		public void scrollToNext() {
			post(new Runnable() {
				public void run() {
					if (getSelectedItemPosition() < getCount() - 1)
						setSelection(getSelectedItemPosition() + 1);
				}
			});
		}

		/**
		 * Same pattern in reverse: on the first photo nothing happens.
		 */
		public void scrollToPrevious() {
			post(new Runnable() {
				public void run() {
					if (getSelectedItemPosition() > 0)
						setSelection(getSelectedItemPosition() - 1);
				}
			});
		}
	}

	/** The number of pieces to buy. */
	public static class CountPicker extends EditText {
		public CountPicker(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		/**
		 * parseInt throws NumberFormatException when the text is empty or not a whole number, such
		 * as "" or "2a".
		 */
		public int getCount() {
			return Integer.parseInt(getText().toString());
		}
	}

	public static BaseActivity getBaseActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ItemInfo getDetailInfo(WeShopDetailPageView view) {
		return view.info;
	}

	/**
	 * Returns its argument unchanged.
	 */
	public static WeShopDetailPageView getLoadTarget(WeShopDetailPageView view) {
		return view;
	}

	public static View getExpandView(WeShopDetailPageView view) {
		return view.findViewById(R.id.shop_detail_expand);
	}

	public static View getArrowView(WeShopDetailPageView view) {
		return view.findViewById(R.id.shop_detail_arrow);
	}

	public static Boolean isCollapsed(WeShopDetailPageView view) {
		return view.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView view, Boolean collapsed) {
		view.collapsed = collapsed;
	}

	public static boolean isExpandAnimating(WeShopDetailPageView view) {
		return view.expandAnimating;
	}

	public static void setExpandAnimating(WeShopDetailPageView view, boolean animating) {
		view.expandAnimating = animating;
	}

	/**
	 * Subtracts from the current offset, so a positive distance moves the panel up: offset 0 and
	 * distance 30 give -30.
	 */
	public static void moveExpandView(WeShopDetailPageView view, int distance) {
		getExpandView(view).setTranslationY(getExpandView(view).getTranslationY() - distance);
	}

	public static ActionItem getBuyAction(WeShopDetailPageView view) {
		return view.info.buyAction;
	}

	/**
	 * getCheckedRadioButtonId gives -1 when no button is checked, findViewById(-1) finds no view,
	 * and the result is then 0.
	 */
	public static long getSelectedSkuId(WeShopDetailPageView view) {
		RadioGroup skus = (RadioGroup) view.findViewById(R.id.shop_detail_skus);
		View checked = skus.findViewById(skus.getCheckedRadioButtonId());
		return checked == null ? 0L : ((ItemInfo.Sku) checked.getTag()).id;
	}

	public static CountPicker getCountPicker(WeShopDetailPageView view) {
		return (CountPicker) view.findViewById(R.id.shop_detail_count);
	}

	public static CommentListAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static View getCommentListLayout(WeShopDetailPageView view) {
		return view.findViewById(R.id.shop_detail_comment_layout);
	}

	public static View getEmptyLayout(WeShopDetailPageView view) {
		return view.findViewById(R.id.shop_detail_empty_layout);
	}

	public static TextView getEmptyTextView(WeShopDetailPageView view) {
		return (TextView) view.findViewById(R.id.shop_detail_empty_text);
	}

	public static ListView getCommentListView(WeShopDetailPageView view) {
		return (ListView) view.findViewById(R.id.shop_detail_comments);
	}

	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.uiHandler;
	}

	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		ActionLauncher.showMessage(activity, message, null);
	}

	public static EditText getReplyEditText(WeShopDetailPageView view) {
		return (EditText) view.findViewById(R.id.shop_detail_reply);
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static void setReplyUserId(WeShopDetailPageView view, long id) {
		view.replyUserId = id;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}

	/**
	 * The cast requires the gallery in the layout to be a PhotoGallery.
	 */
	public static PhotoGallery getPhotoGallery(WeShopDetailPageView view) {
		return (PhotoGallery) view.findViewById(R.id.shop_detail_gallery);
	}

	public static void setAutoScrollFlag(WeShopDetailPageView view, boolean flag) {
		view.autoScrollFlag = flag;
	}

	public static boolean isScrollingBackward(WeShopDetailPageView view) {
		return view.scrollingBackward;
	}

	public static void setScrollingBackward(WeShopDetailPageView view, boolean backward) {
		view.scrollingBackward = backward;
	}

	public static WeShopDetailLoadTask getDetailLoadTask(WeShopDetailPageView view) {
		return view.detailLoadTask;
	}

	public static void setDetailLoadTask(WeShopDetailPageView view, WeShopDetailLoadTask task) {
		view.detailLoadTask = task;
	}

	public static WeShopDetailCommentTask getCommentTask(WeShopDetailPageView view) {
		return view.commentTask;
	}

	public static void setCommentTask(WeShopDetailPageView view, WeShopDetailCommentTask task) {
		view.commentTask = task;
	}
}
