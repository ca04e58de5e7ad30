/*
 * Runs on the add view's UI handler and posts a CityListToastRunnable to that same handler, so the
 * network warning appears on a later pass of its queue.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;

final class CityListRetryRunnable implements Runnable {

	final CityListLoader loader;

	CityListRetryRunnable(CityListLoader citylistloader) {
		loader = citylistloader;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getUiHandler(loader.listener.addView).post(
				new CityListToastRunnable(this));
	}
}
