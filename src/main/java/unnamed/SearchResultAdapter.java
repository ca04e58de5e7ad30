/*
 * Feeds search hits to a list; each row shows an item's title above its price in the platform's
 * two-line list row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.view.WeShopShopHomeView;

/**
 * Rows of a shop search: an item's title and price.
 */
public final class SearchResultAdapter extends BaseAdapter {
	private final BaseActivity activity;
	/**
	 * This is a raw list, and getView casts each element to SearchResponse.Item, so it must hold
	 * only those.
	 */
	private ArrayList items;

	public SearchResultAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	/**
	 * Only the reference is swapped; this method does not call notifyDataSetChanged itself.
	 */
	public final void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A recycled row already has text1 and text2, so a row is inflated only when none is
		// passed in.
		if (view == null)
			view = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, null);
		SearchResponse.Item item = (SearchResponse.Item) items.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(item.title);
		((TextView) view.findViewById(android.R.id.text2)).setText(item.price);
		return view;
	}
}
