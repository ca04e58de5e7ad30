/*
 * Supplies the rows of the category popup list: each row shows the name of one ShopCategory from
 * the list handed in by the around view. Row views are recycled through a holder kept in the view
 * tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * 分类列表的Adapter
 */
public final class AroundCategoryAdapter extends BaseAdapter {
	private WeShopAroundView aroundView;
	private ArrayList categories = new ArrayList();
	private LayoutInflater inflater;

	@Override
	public final Object getItem(final int position) {
		return (ShopCategory) categories.get(position);
	}

	public AroundCategoryAdapter(WeShopAroundView aroundView, final BaseActivity activity, final ArrayList categories) {
		super();
		this.aroundView = aroundView;
		this.categories = categories;
		// The inflater comes from the activity's layout_inflater system service and is reused for
		// every row.
		this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return categories.size();
	}

	@Override
	public final long getItemId(final int position) {
		// Positions double as ids, so an id changes whenever the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, final ViewGroup parent) {
		AroundCategoryViewHolder holder;
		// A recycled view is reused only if its tag is this adapter's holder; any other view is
		// inflated afresh.
		if (convertView == null || convertView.getTag() == null	|| !(convertView.getTag() instanceof AroundCategoryViewHolder)) {
			convertView = this.inflater.inflate(R.layout.around_category_row, null);
			holder = new AroundCategoryViewHolder(this.aroundView);
			holder.nameText = (TextView) convertView.findViewById(R.id.around_category_name);
			convertView.setTag(holder);
		} else {
			holder = (AroundCategoryViewHolder) convertView.getTag();
		}
		ShopCategory shopCategory = (ShopCategory) categories.get(position);
		if (shopCategory != null) {
			holder.nameText.setText(shopCategory.name);
		}
		return convertView;
	}
}
