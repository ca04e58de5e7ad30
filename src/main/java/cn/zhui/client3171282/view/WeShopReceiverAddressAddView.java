/*
 * Edits a receiver address through a form whose fields other classes reach through static
 * accessors. In edit mode, set by the extra "IsModify", the address comes from the intent and
 * fills the form; otherwise a fresh ReceiverAddress is created. Region selection, saving and
 * activity results go to separate listener classes that get this view and reach its state through
 * the accessors, such as getReceiverAddress and the selected city list.
 */
package cn.zhui.client3171282.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.CityItem;
import unnamed.CityListLoadClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressActivityResultListener;
import unnamed.ReceiverAddressDialogNoopListener;
import unnamed.ReceiverAddressSubmitClickListener;

/**
 * Adds a receiver address (action 211) or edits one (action 213, extra "ReceiverInfo").
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Created once in the constructor and left public for other classes to use.
	 */
	public Dialog loadingDialog;
	private BaseActivity activity;
	/**
	 * Bound to the looper of the thread that builds the view, for posting work back to that
	 * thread.
	 */
	private Handler handler = new Handler();
	private ReceiverAddress address;
	/**
	 * True only when the intent carried "IsModify" as true; a missing extra means add mode.
	 */
	private boolean modify;
	private ArrayList<CityItem> selectedCities;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.ord_address_add, this);
		loadingDialog = LoadingDialog.create(activity);
		modify = activity.getIntent().getBooleanExtra("IsModify", false);
		// In edit mode the form works on the address from the intent; in add mode on a new empty
		// one.
		address = modify ? (ReceiverAddress) activity.getIntent().getSerializableExtra("ReceiverInfo") : new ReceiverAddress();
		if (modify) {
			// Each stored value is copied into its field as is; a null value leaves the field
			// empty.
			getProvinceText(this).setText(address.provinceName);
			getCityText(this).setText(address.cityName);
			getDistrictText(this).setText(address.districtName);
			getStreetEdit(this).setText(address.address);
			getReceiverNameEdit(this).setText(address.receiverName);
			getMobileEdit(this).setText(address.mobileNumber);
			getPostCodeEdit(this).setText(address.postCode);
			((CheckBox) findViewById(R.id.ord_default)).setChecked(address.isDefault);
		}
		findViewById(R.id.ord_region_row).setOnClickListener(new CityListLoadClickListener(this));
		findViewById(R.id.ord_save).setOnClickListener(new ReceiverAddressSubmitClickListener(this));
		// Activity results reported to the host go to this listener, which is built with this
		// view.
		activity.setActivityResultListener(new ReceiverAddressActivityResultListener(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopReceiverAddressAddView v) {
		return v.handler;
	}

	public static void showMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.alert_title).setMessage(message)
				.setPositiveButton(R.string.ok, new ReceiverAddressDialogNoopListener(v)).show();
	}

	public static ReceiverAddress getReceiverAddress(WeShopReceiverAddressAddView v) {
		return v.address;
	}

	/**
	 * Stored as given; the list is not copied.
	 */
	public static void setSelectedCities(WeShopReceiverAddressAddView v, ArrayList<CityItem> cities) {
		v.selectedCities = cities;
	}

	/**
	 * Returns null until setSelectedCities has been called.
	 */
	public static ArrayList getSelectedCities(WeShopReceiverAddressAddView v) {
		return v.selectedCities;
	}

	/**
	 * Looks the view up by id on each call; the same holds for each field accessor below.
	 */
	public static TextView getProvinceText(WeShopReceiverAddressAddView v) {
		return (TextView) v.findViewById(R.id.ord_province);
	}

	public static TextView getCityText(WeShopReceiverAddressAddView v) {
		return (TextView) v.findViewById(R.id.ord_city);
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView v) {
		return (TextView) v.findViewById(R.id.ord_district);
	}

	public static EditText getStreetEdit(WeShopReceiverAddressAddView v) {
		return (EditText) v.findViewById(R.id.ord_street);
	}

	public static EditText getReceiverNameEdit(WeShopReceiverAddressAddView v) {
		return (EditText) v.findViewById(R.id.ord_name);
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView v) {
		return (EditText) v.findViewById(R.id.ord_mobile);
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView v) {
		return (EditText) v.findViewById(R.id.ord_postcode);
	}

	/**
	 * Reads the box's current state, not the address's stored isDefault.
	 */
	public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
		return ((CheckBox) v.findViewById(R.id.ord_default)).isChecked();
	}

	/**
	 * Fixed at construction from the intent.
	 */
	public static boolean isModify(WeShopReceiverAddressAddView v) {
		return v.modify;
	}
}
