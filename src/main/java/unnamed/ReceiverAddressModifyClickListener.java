/*
 * Opens BaseActivity in edit mode for the address shown on the detail view, passing IsModify as
 * true, the current receiver address and an action item of type 213.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressModifyClickListener implements View.OnClickListener {

	private WeShopReceiverAddressDetailView detailView;

	public ReceiverAddressModifyClickListener(WeShopReceiverAddressDetailView view) {
		detailView = view;
	}

	@Override
	public final void onClick(View view) {
		WeShopReceiverAddressDetailView.getLoadingDialog(detailView).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(detailView), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverAddress(detailView));
		ActionItem actionHandle = new ActionItem();
		actionHandle.actionType = 213;
		intent.putExtra("ActionItem", actionHandle);
		// The request code 60234 is the same one that ReceiverAddressActivityResultListener
		// handles. The loading dialog is shown and dismissed within this one call, since
		// startActivityForResult returns without waiting for the new screen.
		WeShopReceiverAddressDetailView.getActivity(detailView).startActivityForResult(intent, 60234);
		WeShopReceiverAddressDetailView.getLoadingDialog(detailView).dismiss();
	}
}
