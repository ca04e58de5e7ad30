/*
 * CityListLoader posts this when the city list status reports failure; on the UI thread it shows
 * that status's message through the add view's showMessage.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;

final class CityListUpdateRunnable implements Runnable {

	private CityListResult cityList;
	private CityListLoader loader;

	CityListUpdateRunnable(CityListLoader citylistloader,
			CityListResult CityListResult) {
		this.loader = citylistloader;
		this.cityList = CityListResult;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(loader.listener.addView,
				WeShopReceiverAddressAddView.getActivity(loader.listener.addView), cityList.status.message);
	}
}
