/*
 * Builds a form to review or comment on an order: a text box with a counter, a picture picker and
 * a submit button. All of these are wired in the constructor to helper listeners that receive this
 * view. Before the wiring, it scans the device's image store once to collect one cover per image
 * bucket, and it seeds the selected-picture list with one entry. The text watcher, picker, submit
 * listener and activity-result handler work through the static accessors below. isInputValid
 * decides whether the form may be sent.
 */
package cn.zhui.client3171282.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.CoverInfo;
import unnamed.PicGroup;
import unnamed.SelectedPic;
import unnamed.SelectedPicAdapter;
import unnamed.WeShopEvaluationActivityResultHandler;
import unnamed.WeShopEvaluationDialogDismissListener;
import unnamed.WeShopEvaluationPickClickListener;
import unnamed.WeShopEvaluationSubmitClickListener;
import unnamed.WeShopEvaluationTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Reviews an order (which finishes it) or comments on it: text of up to 140 characters and
 * pictures from the phone's albums.
 */
public class WeShopEvaluationView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Created without a looper, so it posts to the looper of the thread that builds the view.
	 */
	private Handler handler = new Handler();
	private EditText commentEdit;
	private TextView counterText;
	private TextView infoText;
	private View addPicView;
	private GridView picGrid;
	private View contentLayout;
	private SelectedPicAdapter picAdapter;
	/**
	 * A raw list that starts with one SelectedPic made from null before any picture is picked;
	 * setSelectedPics can replace it wholesale.
	 */
	private ArrayList selectedPics = new ArrayList();
	/**
	 * isInputValid counts this list, not selectedPics, when the text is empty.
	 */
	private ArrayList<PicGroup> uploadedPics = new ArrayList<PicGroup>();
	/**
	 * Filled once by loadCovers, one entry per image bucket.
	 */
	private ArrayList<CoverInfo> coverList = new ArrayList<CoverInfo>();

	public WeShopEvaluationView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.after_evaluation, this);
		infoText = (TextView) findViewById(R.id.after_eval_info);
		commentEdit = (EditText) findViewById(R.id.after_eval_text);
		counterText = (TextView) findViewById(R.id.after_eval_counter);
		addPicView = findViewById(R.id.after_eval_add_pic);
		picGrid = (GridView) findViewById(R.id.after_pic_grid);
		contentLayout = findViewById(R.id.after_eval_content);
		selectedPics.add(new SelectedPic(null));
		// Runs before the listeners are attached, so the cover list is complete before the picker
		// can be opened.
		loadCovers();
		showContentInfo(this, activity.action.title);
		commentEdit.addTextChangedListener(new WeShopEvaluationTextWatcher(this));
		// Set after the watcher is attached, so the watcher also runs once for the empty starting
		// text.
		commentEdit.setText("");
		addPicView.setOnClickListener(new WeShopEvaluationPickClickListener(this));
		findViewById(R.id.after_eval_submit).setOnClickListener(new WeShopEvaluationSubmitClickListener(this, activity.action));
		activity.setActivityResultListener(new WeShopEvaluationActivityResultHandler(this));
	}

	private void loadCovers() {
		// Queries external images for bucket id, bucket name and file path; the query can return
		// null, which the loop and the close below allow for.
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
						MediaStore.Images.Media.DATA }, null, null, null);
		ArrayList<String> buckets = new ArrayList<String>();
		while (cursor != null && cursor.moveToNext()) {
			// Keeps the first row of each bucket: rows in buckets A, A, B give two covers, and A's
			// cover uses the path from its first row.
			if (!buckets.contains(cursor.getString(0))) {
				buckets.add(cursor.getString(0));
				coverList.add(new CoverInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
			}
		}
		if (cursor != null)
			cursor.close();
	}

	public static BaseActivity getBaseActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return view.handler;
	}

	/**
	 * The view goes to the OK button's listener; the message may be any text.
	 */
	public static void showAlert(WeShopEvaluationView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.ok, new WeShopEvaluationDialogDismissListener(view)).show();
	}

	public static EditText getCommentEdit(WeShopEvaluationView view) {
		return view.commentEdit;
	}

	public static TextView getCounterText(WeShopEvaluationView view) {
		return view.counterText;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * Empty text is allowed only with at least one uploaded picture: 0 characters and 1 picture
	 * passes, 0 and 0 fails, and 141 characters fails whatever the pictures.
	 */
	public static boolean isInputValid(WeShopEvaluationView view) {
		int length = view.commentEdit.getText().length();
		return length <= 140 && (length > 0 || view.uploadedPics.size() > 0);
	}

	public static String getOrderParams(WeShopEvaluationView view) {
		return view.activity.action.actionParam;
	}

	public static List<PicGroup> getUploadedPics(WeShopEvaluationView view) {
		return view.uploadedPics;
	}

	public static List<CoverInfo> getCoverList(WeShopEvaluationView view) {
		return view.coverList;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics) {
		view.selectedPics = pics;
	}

	public static View getAddPicView(WeShopEvaluationView view) {
		return view.addPicView;
	}

	public static GridView getPicGrid(WeShopEvaluationView view) {
		return view.picGrid;
	}

	public static SelectedPicAdapter getPicAdapter(WeShopEvaluationView view) {
		// Null until setPicAdapter is called.
		return view.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView view, SelectedPicAdapter adapter) {
		view.picAdapter = adapter;
	}

	public static View getContentLayout(WeShopEvaluationView view) {
		return view.contentLayout;
	}

	public static String getContentInfo(WeShopEvaluationView view) {
		return view.infoText.getText().toString();
	}

	public static void showContentInfo(WeShopEvaluationView view, String info) {
		view.infoText.setText(info);
	}
}
