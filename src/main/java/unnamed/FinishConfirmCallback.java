/*
 * On confirmation, sets result code 1 on the activity that hosts the finish view.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopFinishView;

public final class FinishConfirmCallback implements ConfirmListener {
	private WeShopFinishView view;

	public FinishConfirmCallback(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onConfirm() {
		WeShopFinishView.getActivity(this.view).setResult(1);
	}
}
