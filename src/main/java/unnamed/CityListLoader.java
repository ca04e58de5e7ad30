/*
 * Background job that fetches the city list. Depending on the result, it either opens the city
 * picker for a result or posts a message runnable to the add view's UI handler. The loading dialog
 * shown by CityListLoadClickListener is dismissed on every path, including a thrown exception.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable {

	final CityListLoadClickListener listener;

	CityListLoader(CityListLoadClickListener citylistloadclickhandler) {
		listener = citylistloadclickhandler;
	}

	@Override
	public final void run() {
		try {
			CityListResult cityListResult = ApiClient.loadCityList(WeShopReceiverAddressAddView.getActivity(listener.addView), 1);
			// A failed status shows the server's message. A successful result that is not linked
			// falls to the last branch, whose chain ends in the network warning toast.
			if (!cityListResult.status.success) {
				WeShopReceiverAddressAddView.getUiHandler(listener.addView).post(
						new CityListUpdateRunnable(this, cityListResult));
			} else if (cityListResult.linked) {
				// Open the city picker screen with the loaded list
				Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(listener.addView), BaseActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("cityListInfo", cityListResult);
				b.putInt("level", 0);
				intent.putExtras(b);
				ActionItem actionHandle = new ActionItem();
				actionHandle.actionType = 200005;
				intent.putExtra("ActionItem", actionHandle);
				// ReceiverAddressActivityResultListener checks for request code 60234, together
				// with result code 10000, before it reads the chosen cities.
				WeShopReceiverAddressAddView.getActivity(listener.addView).startActivityForResult(
						intent, 60234);
			} else {
				WeShopReceiverAddressAddView.getUiHandler(listener.addView).post(new CityListRetryRunnable(this));
			}
			listener.addView.loadingDialog.dismiss();
		} catch (Exception ex) {
			listener.addView.loadingDialog.dismiss();
			ex.printStackTrace();
		}
	}
}
