/*
 * Shows the user's coupons in a paged list with a redeem header. Each network step runs on a new
 * thread and reports back through a CouponHandler, and static accessors let those runnables read
 * and replace the list, page counters and response. When the list stops scrolling on its last row,
 * the next page is loaded only if three things hold: the list is not on its last page, no load is
 * running, and it holds at least 20 items per loaded page. Redeeming opens a code dialog, then a
 * progress dialog while a draw runnable runs.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3171282.component.PagingListView;
import unnamed.AcceptCouponTask;
import unnamed.CouponDrawRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponLoadRunnable;
import unnamed.CouponPageLoadRunnable;
import unnamed.CouponRedeemClickListener;
import unnamed.DialogDismissListener;
import unnamed.DismissDialogClickListener;
import unnamed.RejectCouponTask;

/**
 * My coupons: the user's coupons and the ones offered to the user, page by page, and a code to
 * redeem.
 */
public class MyCouponActivity extends Activity {
	/**
	 * A CouponHandler bound to this activity; background runnables reach it through getHandler.
	 */
	private Handler handler;
	private PagingListView listView;
	private View emptyView;
	private ArrayList<CouponItem> coupons;
	/**
	 * One-based page number, raised by loadNextPage and reset to 1 by refreshCoupons.
	 */
	private int currentPage = 1;
	private int totalPages;
	private int totalCount;
	private CouponListResponse pageResponse;
	private ProgressDialog progressDialog;
	/**
	 * True from loadNextPage until refreshList, which keeps scroll events from starting a second
	 * page load meanwhile.
	 */
	private boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cpn_list);
		handler = new CouponHandler(this);
		listView = (PagingListView) findViewById(R.id.cpn_list);
		emptyView = findViewById(R.id.cpn_empty);
		View header = getLayoutInflater().inflate(R.layout.cpn_header, null);
		header.findViewById(R.id.cpn_redeem).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showRedeemDialog();
			}
		});
		// Because a header is added, getAdapter returns a HeaderViewListAdapter, which refreshList
		// unwraps to reach the coupon adapter.
		listView.addHeaderView(header);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
				// getCount includes the header row. With 20 coupons after page 1, 20 >= 1*20 lets
				// scrolling to the end load page 2; if page 1 brought 15, 15 < 20 and no further
				// page is asked for.
				if (state == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
						&& !listView.isLastPage && !loading && coupons.size() >= currentPage * 20)
					loadNextPage();
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
			}
		});
		loadCoupons(this);
	}

	private void loadNextPage() {
		// The flag and the page number change on the UI thread before the thread starts, so the
		// runnable sees the new page.
		loading = true;
		currentPage++;
		new Thread(new CouponPageLoadRunnable(this)).start();
	}

	private void showRedeemDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.cpn_redeem);
		dialog.setTitle(R.string.cpn_redeem);
		EditText input = (EditText) dialog.findViewById(R.id.cpn_code);
		dialog.findViewById(R.id.cpn_ok).setOnClickListener(new CouponRedeemClickListener(this, input, dialog));
		dialog.findViewById(R.id.cpn_cancel).setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}

	public static Context getContext(MyCouponActivity a) {
		return a;
	}

	public static Handler getHandler(MyCouponActivity a) {
		return a.handler;
	}

	public static void refreshCoupons(MyCouponActivity a) {
		// The page and the last-page flag are reset before reloading, so the load starts again
		// from the first page.
		a.currentPage = 1;
		a.listView.isLastPage = false;
		loadCoupons(a);
	}

	public static void loadCoupons(MyCouponActivity a) {
		new Thread(new CouponLoadRunnable(a)).start();
	}

	public static void refreshList(MyCouponActivity a) {
		// Clears the flag set by loadNextPage, allowing the next scroll to the end to load more.
		a.loading = false;
		((BaseAdapter) ((HeaderViewListAdapter) a.listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
	}

	public static void drawCoupon(MyCouponActivity a, String code) {
		// Kept in a field so other code can reach it through getProgressDialog while the draw
		// runs.
		a.progressDialog = ProgressDialog.show(a, null, a.getString(R.string.cpn_redeeming));
		new Thread(new CouponDrawRunnable(a, code)).start();
	}

	public static void onCouponDrawn(MyCouponActivity a, CouponItem coupon) {
		Dialog dialog = new Dialog(a);
		dialog.setContentView(R.layout.cpn_drawn);
		dialog.setTitle(R.string.cpn_drawn);
		((TextView) dialog.findViewById(R.id.cpn_drawn_title)).setText(coupon.title);
		dialog.findViewById(R.id.cpn_ok).setOnClickListener(new DismissDialogClickListener(a, dialog));
		dialog.show();
	}

	public static Dialog getProgressDialog(MyCouponActivity a) {
		return a.progressDialog;
	}

	public static void handlePrimaryAction(MyCouponActivity a, int logId) {
		// Starts a separate thread for each call, so repeated taps run concurrent requests for the
		// same logId.
		new Thread(new AcceptCouponTask(a, logId)).start();
	}

	public static void handleSecondaryAction(MyCouponActivity a, int logId) {
		new Thread(new RejectCouponTask(a, logId)).start();
	}

	public static ArrayList<CouponItem> getCoupons(MyCouponActivity a) {
		return a.coupons;
	}

	public static void setCoupons(MyCouponActivity a, ArrayList<CouponItem> coupons) {
		a.coupons = coupons;
	}

	public static int getCurrentPage(MyCouponActivity a) {
		return a.currentPage;
	}

	public static int getTotalPages(MyCouponActivity a) {
		return a.totalPages;
	}

	public static void setTotalPages(MyCouponActivity a, int totalPages) {
		a.totalPages = totalPages;
	}

	public static void setTotalCount(MyCouponActivity a, int totalCount) {
		a.totalCount = totalCount;
	}

	public static CouponListResponse getPageResponse(MyCouponActivity a) {
		return a.pageResponse;
	}

	public static void setPageResponse(MyCouponActivity a, CouponListResponse response) {
		a.pageResponse = response;
	}

	public static PagingListView getListView(MyCouponActivity a) {
		return a.listView;
	}

	public static View getEmptyView(MyCouponActivity a) {
		return a.emptyView;
	}
}
