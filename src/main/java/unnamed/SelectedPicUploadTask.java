/*
 * Uploads one review picture in the background. The file at the adapter's entry for index is read
 * whole and sent as the raw POST body to WsPicUpload. Back on the UI thread, a failure shows an
 * alert. Success marks that entry fully uploaded and adds a PicGroup read from the answer to the
 * view's uploaded pictures.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.view.WeShopEvaluationView;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads one chosen picture of a review; the server's picture joins the review's uploaded ones.
 */
public final class SelectedPicUploadTask extends AsyncTask<Void, Void, JsonNode> {
	private WeShopEvaluationView view;
	/**
	 * Position in the evaluation view's picture adapter. It is looked up both before and after the
	 * upload, so it must still name the same picture when the upload ends.
	 */
	private int index;
	private Exception error;

	public SelectedPicUploadTask(WeShopEvaluationView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	protected final JsonNode doInBackground(Void... params) {
		try {
			BaseActivity activity = WeShopEvaluationView.getBaseActivity(view);
			byte[] body = HttpClient.read(new FileInputStream(WeShopEvaluationView.getPicAdapter(view).getPicItem(index).path));
			// The common tail starts with "&", and substring(1) drops it because "?" already comes
			// before it: "&LoginString=a&Location=b" becomes "LoginString=a&Location=b".
			HttpURLConnection connection = (HttpURLConnection) new URL(ServerConfig.getServerUrl(activity, "")
					+ "/weshop/order/WsPicUpload." + ServerConfig.pageExtension + "?"
					+ ServerConfig.getCommonParams(activity).substring(1)).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			try {
				return new JsonNode(new String(HttpClient.read(connection.getInputStream()), "UTF-8"));
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			// Kept for onPostExecute, which shows this error's message when the result is null.
			error = e;
			return null;
		}
	}

	@Override
	protected final void onPostExecute(JsonNode node) {
		BaseActivity activity = WeShopEvaluationView.getBaseActivity(view);
		if (node == null) {
			WeShopEvaluationView.showAlert(view, activity, error.getMessage());
			return;
		}
		AppConfig status = new AppConfig(node.getObject("StatusInfo"));
		if (!status.success) {
			WeShopEvaluationView.showAlert(view, activity, status.message);
			return;
		}
		WeShopEvaluationView.getPicAdapter(view).getPicItem(index).uploadProgress = 100;
		WeShopEvaluationView.getUploadedPics(view).add(new PicGroup(node));
	}
}
