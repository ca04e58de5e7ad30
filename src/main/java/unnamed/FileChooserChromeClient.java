/*
 * Extends the app's chrome client so the HTML-mode web view can pick files for upload and show
 * JavaScript alerts as native dialogs. Each openFileChooser overload stores the WebView's callback
 * on the activity and starts a chooser with request code 1, so the picked content comes back
 * through the activity's onActivityResult. The two overloads that take an accept type always ask
 * for images, and the single-argument one accepts any type.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3171282.HtmlModeActivity;
import cn.zhui.client3171282.MyWebChromeClient;
import cn.zhui.client3171282.R;

final class FileChooserChromeClient extends MyWebChromeClient
{
	private HtmlModeInitTask owner;
	
	FileChooserChromeClient(HtmlModeInitTask owner, WebChromeClient client)
	{
		super(client);
		this.owner = owner;
	}

	public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
	{
		HtmlModeActivity.setUploadCallback(owner.holder.activity, callback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		Intent chooser = Intent.createChooser(intent, owner.holder.activity.getString(R.string.home_choose_image));
		owner.holder.activity.startActivityForResult(chooser, 1);
	}
	
	public final void openFileChooser(ValueCallback callback, String acceptType)
	{
		HtmlModeActivity.setUploadCallback(owner.holder.activity, callback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		Intent chooser = Intent.createChooser(intent, owner.holder.activity.getString(R.string.home_choose_image));
		owner.holder.activity.startActivityForResult(chooser, 1);
	}

	public final void openFileChooser(ValueCallback callback)
	{
		// While an earlier callback is still stored this returns early, so a second chooser is not
		// opened. The other two overloads replace the stored callback instead.
		if (HtmlModeActivity.getUploadCallback(owner.holder.activity) != null)
			return;
		HtmlModeActivity.setUploadCallback(owner.holder.activity, callback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("*/*");
		Intent chooser = Intent.createChooser(intent, owner.holder.activity.getString(R.string.home_choose_file));
		owner.holder.activity.startActivityForResult(chooser, 1);
	}
	
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.holder.activity);
		// onclick event for dismiss dialog
		DialogInterface.OnClickListener OkButtonListener = new AlertDismissListener(this);
		builder.setTitle(R.string.alert_title).setMessage(message).setNegativeButton(R.string.close, OkButtonListener);
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The JsResult is cancelled at once rather than when the dialog closes. Returning true
		// stops the WebView from showing its own alert.
		result.cancel();
		return true;
	}
}
