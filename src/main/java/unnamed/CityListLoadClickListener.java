/*
 * Shows the add view's loading dialog on click and starts CityListLoader on a new thread, which
 * fetches the city list and reports back through the view's UI handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;

public final class CityListLoadClickListener implements View.OnClickListener {
	
	final WeShopReceiverAddressAddView addView;
	
	public CityListLoadClickListener(WeShopReceiverAddressAddView view) {
		addView = view;
	}

	@Override
	public final void onClick(View view)  {
		this.addView.loadingDialog.show();
		Thread loadTask = new Thread(new CityListLoader(this));
		loadTask.start();
	}
}
