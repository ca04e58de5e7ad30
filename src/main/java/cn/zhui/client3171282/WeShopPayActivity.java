/*
 * Lists an order's pay types and follows a payment until the user confirms it. onCreate reads the
 * order ids, recipient and request code from the intent, builds one PayItem per type and attaches
 * the paid-confirm listener. PayResultHandler2 receives pay results, and a main-looper
 * DownloadHandler receives plugin-download progress sent through sendDownloadMessage and
 * sendDownloadError. After setPayStarted(true), the next onResume asks once whether to check the
 * payment; a plugin result with request code 0 asks the same.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ApkDownloadClickListener;
import unnamed.DismissClickListener;
import unnamed.DownloadHandler;
import unnamed.PayCheckClickListener;
import unnamed.PayConfirmListener;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler2;
import unnamed.PayTypeList;

/**
 * Pays for an order: lists the order's pay types and hands the chosen one's pay data on.
 */
public class WeShopPayActivity extends Activity {
	public int fileSize;
	public int downloadedSize;
	/**
	 * The app's private cache directory.
	 */
	public String downloadDir;
	public ArrayList payItems = new ArrayList();
	private long tid;
	private String tids;
	private String toUid;
	private int requestCode;
	private boolean payStarted;
	private PayResponse payResponse;
	private ProgressDialog loadingDialog;
	private ProgressDialog downloadDialog;
	private final Handler handler = new PayResultHandler2(this);
	private final Handler downloadHandler = new DownloadHandler(this, Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_order);
		Intent intent = getIntent();
		tid = intent.getLongExtra("TID", 0);
		// A missing "TIDs" extra becomes an empty string, whereas a missing "toUID" stays null.
		tids = intent.hasExtra("TIDs") ? intent.getStringExtra("TIDs") : "";
		toUid = intent.getStringExtra("toUID");
		// 60234 is used when the intent carries no "RequestCode".
		requestCode = intent.getIntExtra("RequestCode", 60234);
		downloadDir = getCacheDir().getPath();
		PayTypeList types = (PayTypeList) intent.getSerializableExtra("PayTypeList");
		// Names and types are read at the same index, so names must have at least as many entries
		// as types.
		for (int i = 0; i < types.types.size(); i++)
			payItems.add(new PayItem(this, types.names.get(i), types.types.get(i)));
		((ListView) findViewById(R.id.pay_list)).setAdapter(new PayItemAdapter(this, this));
		findViewById(R.id.pay_paid).setOnClickListener(new PayConfirmListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (payStarted) {
			// Cleared before prompting, so later resumes do not prompt again.
			payStarted = false;
			showPayCheck();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) // the card pay plugin
			showPayCheck();
	}

	private void showPayCheck() {
		new AlertDialog.Builder(this).setTitle(R.string.alert_title).setMessage(R.string.pay_check_prompt)
				.setPositiveButton(R.string.pay_check, new PayCheckClickListener(this, 1))
				.setNegativeButton(R.string.cancel, null).show();
	}

	public void dismissLoadingDialog() {
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}

	public void promptInstallPlugin() {
		// Any loading dialog is closed first, so only the install prompt stays on screen.
		dismissLoadingDialog();
		new AlertDialog.Builder(this).setIcon(R.drawable.mobilepay).setTitle(R.string.alert_title)
				.setMessage(R.string.pay_plugin_missing)
				.setPositiveButton(R.string.acct_download, new ApkDownloadClickListener(this))
				.setNegativeButton(R.string.cancel, new DismissClickListener(this)).show();
	}

	public void onPayResult() {
		dismissLoadingDialog();
	}

	public static void setDownloadDialog(WeShopPayActivity a, ProgressDialog dialog) {
		a.downloadDialog = dialog;
	}

	public static ProgressDialog getDownloadDialog(WeShopPayActivity a) {
		return a.downloadDialog;
	}

	public static void sendDownloadMessage(WeShopPayActivity a, int what) {
		a.downloadHandler.sendEmptyMessage(what);
	}

	public static void sendDownloadError(WeShopPayActivity a, String error) {
		// Error messages use what -1 and carry the text under "error" in the message's data.
		// sendToTarget delivers them to downloadHandler on the main looper.
		Message msg = a.downloadHandler.obtainMessage(-1);
		msg.getData().putString("error", error);
		msg.sendToTarget();
	}

	public static void installApk(WeShopPayActivity a, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// A VIEW intent with the package-archive MIME type hands the downloaded file to the system
		// installer.
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		a.startActivity(intent);
	}

	public static boolean isPayPluginInstalled(WeShopPayActivity a) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed,
			// which becomes false here.
			a.getPackageManager().getPackageInfo("com.hxcr.umspay", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** A new loading dialog replaces the shown one. */
	public static void setLoadingDialog(WeShopPayActivity a, ProgressDialog dialog) {
		// The current dialog is dismissed before the field is replaced, so an older dialog is not
		// left showing without a reference.
		a.dismissLoadingDialog();
		a.loadingDialog = dialog;
	}

	public static ProgressDialog showLoadingDialog(WeShopPayActivity a, Context context, String message) {
		// Shows the dialog at once with an empty title but does not store it; callers pass the
		// result to setLoadingDialog so it can be dismissed later.
		return ProgressDialog.show(context, "", message);
	}

	public static long getOrderId(WeShopPayActivity a) {
		return a.tid;
	}

	public static String getOrderIds(WeShopPayActivity a) {
		return a.tids;
	}

	public static PayResponse getPayResponse(WeShopPayActivity a) {
		return a.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity a, PayResponse response) {
		a.payResponse = response;
	}

	public static Handler getHandler(WeShopPayActivity a) {
		return a.handler;
	}

	public static void setPayStarted(WeShopPayActivity a, boolean started) {
		a.payStarted = started;
	}

	public static int getRequestCode(WeShopPayActivity a) {
		return a.requestCode;
	}

	public static String getToUid(WeShopPayActivity a) {
		return a.toUid;
	}
}
