/*
 * Lists the addresses in the intent's ReceiverInfo and lets the user pick one, edit one or make
 * one default. Each row's two buttons first store their row's address in the address field and
 * then hand the click to a shared listener, which can read that address back through
 * getReceiverAddress. A tap on the row itself returns the address to the caller and closes the
 * activity.
 */
package cn.zhui.client3171282.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressModifyClickListener;
import unnamed.ReceiverAddressRemoveClickListener;
import unnamed.ReceiverInfo;

/**
 * The user's receiver addresses (action 210, extra "ReceiverInfo"): a tap picks one; each row can
 * be edited or made the default.
 */
public class WeShopReceiverAddressDetailView extends ListView {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private Dialog loadingDialog;
	/**
	 * The address of the row whose button was pressed last; null until one is pressed.
	 */
	private ReceiverAddress address;

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		ReceiverInfo info = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
		final ReceiverAddressModifyClickListener modify = new ReceiverAddressModifyClickListener(this);
		final ReceiverAddressRemoveClickListener makeDefault = new ReceiverAddressRemoveClickListener(this);
		// The layout id 0 is never inflated, because getView below builds its rows itself.
		setAdapter(new ArrayAdapter<ReceiverAddress>(activity, 0, info.addresses) {
			public View getView(int position, View row, ViewGroup parent) {
				final ReceiverAddress item = getItem(position);
				// Recycled rows are reused, so every field and listener is set again for the
				// current item.
				if (row == null)
					row = View.inflate(getContext(), R.layout.ord_address_row, null);
				((TextView) row.findViewById(R.id.ord_row_name)).setText(item.receiverName + "  " + item.mobileNumber);
				((TextView) row.findViewById(R.id.ord_row_address)).setText(item.fullAddress);
				// The default badge shows only for the default address; GONE also frees its space.
				row.findViewById(R.id.ord_row_default).setVisibility(item.isDefault ? VISIBLE : GONE);
				row.findViewById(R.id.ord_row_edit).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// Set before delegating, because the shared listener gets only the clicked
						// view and reads the row's address from this field.
						address = item;
						modify.onClick(v);
					}
				});
				row.findViewById(R.id.ord_row_make_default).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						address = item;
						makeDefault.onClick(v);
					}
				});
				return row;
			}
		});
		setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Result code 10002 carries the chosen address under the same "ReceiverInfo" key
				// the intent used for the whole list.
				activity.setResult(10002,
						new Intent().putExtra("ReceiverInfo", (ReceiverAddress) getItemAtPosition(position)));
				activity.finish();
			}
		});
	}

	public static Dialog getLoadingDialog(WeShopReceiverAddressDetailView v) {
		return v.loadingDialog;
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
		return v.activity;
	}

	public static ReceiverAddress getReceiverAddress(WeShopReceiverAddressDetailView v) {
		return v.address;
	}

	public static Handler getUiHandler(WeShopReceiverAddressDetailView v) {
		return v.handler;
	}

	/**
	 * The view argument is not used; the message shows as a short toast.
	 */
	public static void showMessage(WeShopReceiverAddressDetailView v, BaseActivity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
