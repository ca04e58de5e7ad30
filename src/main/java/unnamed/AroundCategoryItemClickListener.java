/*
 * Handles a tap in the category popup. It stores the chosen category, closes the popup, resets
 * paging to page 1 and empties the shop list, then starts the shop loader on a new thread so
 * results for the new category fill the list from the start.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3171282.view.WeShopAroundView;

public final class AroundCategoryItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopAroundView aroundView;
	
	public AroundCategoryItemClickListener(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WeShopAroundView.setCategory(this.aroundView, WeShopAroundView.getCategories(this.aroundView).get(position));
		WeShopAroundView.getCategoryPopup().dismiss();
		WeShopAroundView.setPage(this.aroundView, 1);
		WeShopAroundView.getShops(this.aroundView).clear();
		// Notifying the adapter, when one exists, shows the emptied list at once rather than the
		// old category's shops while loading.
		if (WeShopAroundView.getShopAdapter(this.aroundView) != null)
			WeShopAroundView.getShopAdapter(this.aroundView).notifyDataSetChanged();
		WeShopAroundView.getCategoryText(this.aroundView).setText(WeShopAroundView.getCategory(this.aroundView).name);
		new Thread(WeShopAroundView.getLoader(this.aroundView)).start();
	}
}
