/*
 * Builds the rows of the nearby shop list on top of CommentBaseAdapter. Each ShopInfo in the
 * around view's shops list becomes a row with avatar, name, hours, address and a discount badge.
 * Row views are recycled through an AroundShopViewHolder kept in the view tag, and avatars are
 * fetched through the activity's image loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.RoundImageView;
import cn.zhui.client3171282.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends CommentBaseAdapter {
	private BaseActivity activity;
	private WeShopAroundView aroundView;
	private LayoutInflater inflater;
	private ArrayList shops = new ArrayList();

	@Override
	public final Object getItem(final int position) {
		return (ShopInfo) shops.get(position);
	}

	/**
	 * The shops list is the around view's own list, so loaders that append to it and call
	 * notifyDataSetChanged change what this adapter shows. The same list also goes to the base
	 * class, and the listView argument is not kept.
	 */
	AroundShopAdapter(WeShopAroundView aroundView, final BaseActivity activity, final CommentAdapterData adapterData, final ArrayList shops, final ListView listView) {
		super(activity, adapterData, shops);
		this.aroundView = aroundView;
		this.activity = activity;
		this.shops = shops;
		this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return shops.size();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	protected final View createItemView(int position, View convertView, final ViewGroup parent) {
		AroundShopViewHolder holder;
		// Only a view whose tag is this adapter's holder is reused; any other view is inflated
		// again.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof AroundShopViewHolder)) {
			convertView = inflater.inflate(R.layout.around_shop_row, null);
			holder = new AroundShopViewHolder(this.aroundView);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.around_shop_avatar);
			holder.discountBadge = (TextView) convertView.findViewById(R.id.around_shop_badge);
			holder.nameText = (TextView) convertView.findViewById(R.id.around_shop_name);
			holder.hoursText = (TextView) convertView.findViewById(R.id.around_shop_hours);
			holder.addressText = (TextView) convertView.findViewById(R.id.around_shop_address);
			convertView.setTag(holder);
		} else {
			holder = (AroundShopViewHolder) convertView.getTag();
		}
		ShopInfo shop = (ShopInfo) shops.get(position);
		if (shop != null) {
			// The avatar is requested at 70 by 70, and only for a non-empty URL.
			if (!shop.avatarUrl.equals("")) { //店铺头像
				activity.imageLoader.loadImage(activity, shop.avatarUrl, holder.avatar, 70, 70, "", 0);
			}
			if (!shop.name.equals("")) {//店铺名
				holder.nameText.setText(shop.name);
			}
			if (!shop.businessHours.equals("")) {//营业时间
				holder.hoursText.setText("营业时间: " + shop.businessHours);
			} else {
				// Missing hours still fill the line, using the placeholder text instead of a
				// value.
				holder.hoursText.setText("营业时间: 暂无");
			}
			if (!shop.address.equals("")) {//地址
				holder.addressText.setText(shop.address);
			}
			// 判断有没有折扣
			switch (shop.discountType) {
			// Only discountType 1 shows the badge. Any other value hides it with INVISIBLE, so the
			// row layout keeps its space.
			case 1:
				holder.discountBadge.setText("折");
				holder.discountBadge.setVisibility(View.VISIBLE);
				holder.discountBadge.setBackgroundColor(aroundView.getResources().getColor(R.color.around_discount));
				break;
			default:
				holder.discountBadge.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}
}
