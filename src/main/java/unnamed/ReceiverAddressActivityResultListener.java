/*
 * Applies the cities chosen on the city picker screen to the add view. The returned list is stored
 * on the view, and its first, second and third entries fill the province, city and district labels
 * and the matching ids on the receiver address. Any other request or result code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressActivityResultListener implements ActivityResultListener {

	private WeShopReceiverAddressAddView addView;

	public ReceiverAddressActivityResultListener(WeShopReceiverAddressAddView view) {
		this.addView = view;
	}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if(requestCode == 60234 && resultCode == 10000) {
	    	// The list is stored even when it is null or empty, and in that case no label or id
	    	// changes.
	    	WeShopReceiverAddressAddView.setSelectedCities(addView, data.getParcelableArrayListExtra("preCity"));
	    	if(WeShopReceiverAddressAddView.getSelectedCities(addView) != null && WeShopReceiverAddressAddView.getSelectedCities(addView).size() > 0) {
	    		WeShopReceiverAddressAddView.getProvinceText(addView).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(addView).get(0)).name);
	    		WeShopReceiverAddressAddView.getReceiverAddress(addView).provinceId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(addView).get(0)).id;
	    		// Each deeper level is filled only if the list is long enough. A two-entry list,
	    		// for example, sets province and city and leaves the district label and districtId
	    		// as they were.
	    		if(WeShopReceiverAddressAddView.getSelectedCities(addView).size() > 1) {
		    		WeShopReceiverAddressAddView.getCityText(addView).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(addView).get(1)).name);
		    		WeShopReceiverAddressAddView.getReceiverAddress(addView).cityId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(addView).get(1)).id;
		    		if(WeShopReceiverAddressAddView.getSelectedCities(addView).size() > 2) {
			    		WeShopReceiverAddressAddView.getDistrictText(addView).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(addView).get(2)).name);
			    		WeShopReceiverAddressAddView.getReceiverAddress(addView).districtId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(addView).get(2)).id;
		    		}
	    		}
	    	}
    	}
    }
}
