/*
 * Shows the network_not_good string through the add view's showMessage. It reaches the view
 * through the retry runnable, then its loader, then that loader's click listener.
 */
package unnamed;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;

final class CityListToastRunnable implements Runnable {

	private CityListRetryRunnable retryRunnable;

	CityListToastRunnable(CityListRetryRunnable citylistretryrunnable) {
		retryRunnable = citylistretryrunnable;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(retryRunnable.loader.listener.addView,
				WeShopReceiverAddressAddView.getActivity(retryRunnable.loader.listener.addView),
				retryRunnable.loader.listener.addView.getResources().getString(
						R.string.network_not_good));
	}
}
