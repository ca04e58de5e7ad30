/*
 * Opens the detail of a tapped shop. An ActionItem of type 281 and the id of the shop at the
 * tapped position in the around view's list are passed to a new ShopDetailLoadTask, which is
 * executed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3171282.view.WeShopAroundView;

/**
 * 点击某个店铺
 */
public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopAroundView aroundView;
	
	public AroundShopItemClickListener(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
		ActionItem actionItem = new ActionItem();//点击item所执行的动作
		actionItem.actionType = 281;
		new ShopDetailLoadTask(WeShopAroundView.getActivity(this.aroundView), actionItem, 1, WeShopAroundView.getShops(this.aroundView).get(position).id, null, null, null).execute();
	}
}
