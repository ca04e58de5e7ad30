/*
 * Background job that marks the detail view's address as default and sends it with
 * ApiClient.updateReceiverAddress. On success the activity gets result code 10003 and finishes. On
 * failure a ReceiverAddressRemoveErrorRunnable carrying the response is posted to the UI handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3171282.view.WeShopReceiverAddressDetailView;

final class ReceiverAddressRemoveTask implements Runnable {
	
	final ReceiverAddressRemoveClickListener listener;
	
	ReceiverAddressRemoveTask(ReceiverAddressRemoveClickListener clickListener) {
		listener = clickListener;
	}

	@Override
	public final void run()
	{
		// The flag is set before the request and stays true on the address even if the request
		// fails or throws.
		WeShopReceiverAddressDetailView.getReceiverAddress(listener.detailView).isDefault = true;
		try
		{
			AppConfig appConfig = ApiClient.updateReceiverAddress(WeShopReceiverAddressDetailView.getActivity(listener.detailView), WeShopReceiverAddressDetailView.getReceiverAddress(listener.detailView));
			if(!appConfig.success) {
				WeShopReceiverAddressDetailView.getUiHandler(listener.detailView).post(new ReceiverAddressRemoveErrorRunnable(this, appConfig));
			} else {
				Intent intent = new Intent();
				WeShopReceiverAddressDetailView.getActivity(listener.detailView).setResult(10003, intent);
				WeShopReceiverAddressDetailView.getActivity(listener.detailView).finish();
			}
			WeShopReceiverAddressDetailView.getLoadingDialog(listener.detailView).dismiss();
		}
		catch(Exception e)
		{
			WeShopReceiverAddressDetailView.getLoadingDialog(listener.detailView).dismiss();
			e.printStackTrace();
		}
	}
}
