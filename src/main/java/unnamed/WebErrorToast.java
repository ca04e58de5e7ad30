/*
 * Posted by AroundDetailWebViewClient on a page load error. It shows a long toast on the detail
 * view's activity, made of the page_load_error string, a colon and the error description.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopAroundDetailView;

final class WebErrorToast implements Runnable {
	private AroundDetailWebViewClient client;
	private String message;
	
	WebErrorToast(AroundDetailWebViewClient client, String message) {
		this.client = client;
		this.message = message;
	}

	@Override
	@TargetApi(8)
	public final void run() {
		Toast.makeText(WeShopAroundDetailView.getActivity(this.client.detailView),
				WeShopAroundDetailView.getActivity(this.client.detailView).getString(R.string.page_load_error)+ ": " + this.message, Toast.LENGTH_LONG).show();
	}
}
