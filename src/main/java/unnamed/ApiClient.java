package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import cn.zhui.client3171282.R;

/**
 * The shop server's calls that several screens share.
 */
public final class ApiClient {
	// home screen, web pages, viewers

	// accounts

	// shop home, item detail, comments

	// order submit

	// paying
	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.ok, null).show();
	}

	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean indeterminate) {
		return ProgressDialog.show(activity, title, message, indeterminate);
	}

	// after the order

	// around shops, maps, share
}
