/*
 * Validates the add-address form, copies it into the view's receiver address, then sends it on a
 * new thread with ReceiverAddressSubmitTask. The checks run in a fixed order, and the first one
 * that fails shows its toast and stops, so each click shows at most one hint.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressSubmitClickListener implements View.OnClickListener {

	final WeShopReceiverAddressAddView addView;

	public ReceiverAddressSubmitClickListener(WeShopReceiverAddressAddView view) {
		addView = view;
	}

	@Override
	public final void onClick(View view) {
		// All three ids must be nonzero. ReceiverAddressActivityResultListener sets them from the
		// city picker's result, so picking fewer than three levels stops here.
		if (WeShopReceiverAddressAddView.getReceiverAddress(addView).provinceId == 0 || WeShopReceiverAddressAddView.getReceiverAddress(addView).cityId == 0
				|| WeShopReceiverAddressAddView.getReceiverAddress(addView).districtId == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView),
					R.string.weshop_receiver_address_modify_mistake_address_hint, Toast.LENGTH_SHORT).show();
			return;
		}

		if (WeShopReceiverAddressAddView.getStreetEdit(addView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView),
					R.string.weshop_receiver_address_modify_mistake_street_hint, Toast.LENGTH_SHORT).show();
			return;
		}

		// Each field is stored as soon as its own check passes, so a click that fails a later
		// check still leaves the earlier values on the address.
		WeShopReceiverAddressAddView.getReceiverAddress(addView).address = WeShopReceiverAddressAddView.getStreetEdit(addView).getText().toString();

		if (WeShopReceiverAddressAddView.getReceiverNameEdit(addView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView),
					R.string.weshop_receiver_address_modify_mistake_receivername_hint, Toast.LENGTH_SHORT).show();
			return;
		}

		WeShopReceiverAddressAddView.getReceiverAddress(addView).receiverName = WeShopReceiverAddressAddView.getReceiverNameEdit(addView).getText().toString();

		if (WeShopReceiverAddressAddView.getMobileEdit(addView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView),
					R.string.weshop_receiver_address_modify_mistake_cell_hint, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverAddress(addView).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(addView).getText().toString();

		if (WeShopReceiverAddressAddView.getPostCodeEdit(addView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView),
					R.string.weshop_receiver_address_modify_mistake_postcode_hint, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverAddress(addView).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(addView).getText().toString();

		// Joins the three labels and the street with single spaces; for example, labels A, B and C
		// with street 12 Road give "A B C 12 Road".
		WeShopReceiverAddressAddView.getReceiverAddress(addView).fullAddress = WeShopReceiverAddressAddView.getProvinceText(addView).getText() + " "
				+ WeShopReceiverAddressAddView.getCityText(addView).getText() + " " + WeShopReceiverAddressAddView.getDistrictText(addView)
						.getText() + " " + WeShopReceiverAddressAddView.getReceiverAddress(addView).address;

		WeShopReceiverAddressAddView.getReceiverAddress(addView).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(addView);

		// The task dismisses this dialog once the request ends, whether it succeeds, fails or
		// throws.
		addView.loadingDialog.show();
		Thread loadTask = new Thread(new ReceiverAddressSubmitTask(this));
		loadTask.start();
	}
}
