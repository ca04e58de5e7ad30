/*
 * Sets result code 1 on the finish view's activity when the reported status is 4; any other status
 * is ignored.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopFinishView;

public final class FinishResultCallback implements ResultListener {
	private WeShopFinishView view;

	public FinishResultCallback(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onStatusChanged(int status) {
		if (status == 4)
			WeShopFinishView.getActivity(this.view).setResult(1);
	}
}
