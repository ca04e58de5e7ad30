/*
 * Builds the rows of the coupon list from CouponItem entries, picking one of three row layouts by
 * coupon type and id. Types 1 and 3 use a summary row when id is 0 and a detail row otherwise.
 * Type 2 uses a simple row when id is 0 and the same detail row otherwise. Each layout keeps its
 * views in its own holder stored as the view tag, so a recycled row is reused only when its tag
 * matches. Detail rows get click listeners that pass the coupon id to the activity's primary or
 * secondary action handler.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3171282.MyCouponActivity;
import cn.zhui.client3171282.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Raw list that must hold only CouponItem objects, because getView casts each entry.
	 */
	private ArrayList items;
	private Context context;
	/**
	 * Package visible so the row click listeners can reach the coupon activity.
	 */
	final MyCouponActivity activity;

	public CouponAdapter(MyCouponActivity act, Context context,
			ArrayList arraylist) {
		activity = act;
		items = arraylist;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		return items.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		// Row ids are just positions, so an id follows the slot rather than the coupon when the
		// list changes.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Every shown field is set again on each call, because a recycled view may still carry
		// another coupon's text, icon and listeners.
		CouponItem coupon = (CouponItem) items.get(position);

		View v = convertView;

		// Types other than 1, 2 and 3 match no case and return convertView unchanged, which may be
		// null.
		switch (coupon.type) {
		case 1:
		case 3:
			if (coupon.id == 0) {
				CouponItemHolder holder;
				// The list mixes three holder classes, so a recycled view tagged with a different
				// holder is not cast; a new summary row is inflated instead.
				if (v == null || v.getTag() == null
						|| !(v.getTag() instanceof CouponItemHolder)) {
					holder = new CouponItemHolder(activity);
					v = inflater.inflate(R.layout.cpn_summary_row, null);

					holder.icon = (ImageView) v.findViewById(R.id.gridIcon);
					holder.title = (TextView) v.findViewById(R.id.TextView01);
					holder.info = (TextView) v.findViewById(R.id.info);
					holder.extra = (TextView) v.findViewById(R.id.TextView02);
					holder.range = (TextView) v.findViewById(R.id.range);
					
					v.setTag(holder);
				} else {
					holder = (CouponItemHolder) v.getTag();
				}

				holder.title.setText(coupon.title);
				if (coupon.info != null)
					holder.info.setText(coupon.info.getLabel());
				// The remainder label shows only when a badge exists; otherwise it is hidden so a
				// recycled row does not keep an old count.
				if (coupon.badge != null){
					holder.extra.setVisibility(View.VISIBLE);
					holder.extra.setText(String.format(activity.getResources().getString(R.string.cpn_left), coupon.badge.value));
				}
				else
					holder.extra.setVisibility(View.GONE);
				// With a date range, each dash in the start and end dates becomes a dot and the
				// two are joined by a dash after the cpn_valid prefix; without one, the
				// cpn_no_limit text follows that prefix.
				if (coupon.useDateRange)
					holder.range.setText(context.getResources().getString(R.string.cpn_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
				else
					holder.range.setText(context.getResources().getString(R.string.cpn_valid) + context.getResources().getString(R.string.cpn_no_limit));
				
				// Only types 1 and 3 reach this switch, so one of the two icons is always set.
				switch(coupon.type){
				case 1:
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.cpn_icon_cash));
					break;
				case 3:
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.cpn_icon_discount));
					break;
				}
			} else {
				CouponDetailHolder holder;
				// Same recycling check as above, but for the detail row layout.
				if (v == null || v.getTag() == null
						|| !(v.getTag() instanceof CouponDetailHolder)) {
					holder = new CouponDetailHolder(activity);
					v = inflater.inflate(R.layout.cpn_detail_row, null);

					holder.icon = (ImageView) v.findViewById(R.id.gridIcon);
					holder.title = (TextView) v.findViewById(R.id.TextView01);
					holder.info = (TextView) v.findViewById(R.id.info);
					holder.summary = (TextView) v.findViewById(R.id.TextView02);
					holder.note = (TextView) v.findViewById(R.id.note);
					holder.actionButton = (TextView) v.findViewById(R.id.activate);
					holder.secondaryButton = (TextView) v.findViewById(R.id.share);
					holder.badge = (TextView) v.findViewById(R.id.remainder);
					
					v.setTag(holder);
				} else {
					holder = (CouponDetailHolder) v.getTag();
				}

				holder.title.setText(coupon.title);
				
				switch(coupon.type){
				case 1:
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.cpn_icon_cash));
					break;
					case 3:
						holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.cpn_icon_discount));
						break;
				}
				
				// Made visible again because type 2 detail rows hide this view and may be recycled
				// here.
				holder.info.setVisibility(View.VISIBLE);
				if (coupon.info != null)
					holder.info.setText(coupon.info.getLabel());
				// cpn_summary is formatted with the coupon amount and limit as its two arguments.
				holder.summary.setText(String.format(activity.getResources().getString(R.string.cpn_summary), coupon.amount, coupon.limit));
				// A missing or empty note sets an empty text so a recycled row does not keep
				// another coupon's note.
				if (coupon.note != null && !coupon.note.equals(""))
					holder.note.setText(coupon.note);
				else
					holder.note.setText("");
				if (coupon.badge != null){
					holder.badge.setVisibility(View.VISIBLE);
					holder.badge.setText(String.format(activity.getResources().getString(R.string.cpn_left), coupon.badge.value));
				}
				else
					holder.badge.setVisibility(View.GONE);
				// New listeners are made on each bind so they hold the coupon now shown, not the
				// one a recycled row showed before.
				holder.actionButton.setOnClickListener(new CouponFirstActionListener(this, coupon));
				holder.secondaryButton.setOnClickListener(new CouponSecondActionListener(this, coupon));
			}
			break;
		case 2:
			// Type 2 rows always use the gift icon, whichever layout is chosen.
			if (coupon.id == 0) {
				CouponSimpleHolder holder;
				if (v == null || v.getTag() == null
						|| !(v.getTag() instanceof CouponSimpleHolder)) {
					holder = new CouponSimpleHolder(activity);
					v = inflater.inflate(R.layout.cpn_simple_row, null);

					holder.icon = (ImageView) v.findViewById(R.id.gridIcon);
					holder.title = (TextView) v.findViewById(R.id.TextView01);
					holder.range = (TextView) v.findViewById(R.id.range);
					
					v.setTag(holder);
				} else {
					holder = (CouponSimpleHolder) v.getTag();
				}

				holder.title.setText(coupon.title);
				holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.cpn_icon_gift));
				
				if (coupon.useDateRange)
					holder.range.setText(context.getResources().getString(R.string.cpn_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
				else
					holder.range.setText(context.getResources().getString(R.string.cpn_valid) + context.getResources().getString(R.string.cpn_no_limit));
			} else {
				CouponDetailHolder holder;
				if (v == null || v.getTag() == null
						|| !(v.getTag() instanceof CouponDetailHolder)) {
					holder = new CouponDetailHolder(activity);
					v = inflater.inflate(R.layout.cpn_detail_row, null);

					holder.icon = (ImageView) v.findViewById(R.id.gridIcon);
					holder.title = (TextView) v.findViewById(R.id.TextView01);
					holder.info = (TextView) v.findViewById(R.id.info);
					holder.summary = (TextView) v.findViewById(R.id.TextView02);
					holder.note = (TextView) v.findViewById(R.id.note);
					holder.actionButton = (TextView) v.findViewById(R.id.activate);
					holder.secondaryButton = (TextView) v.findViewById(R.id.share);
					holder.badge = (TextView) v.findViewById(R.id.remainder);
					
					v.setTag(holder);
				} else {
					holder = (CouponDetailHolder) v.getTag();
				}

				// In type 2 detail rows the remainder and info views are hidden; the info text is
				// still set but not shown.
				holder.badge.setVisibility(View.GONE);
				holder.info.setVisibility(View.GONE);
				holder.title.setText(coupon.title);
				holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.cpn_icon_gift));
				if (coupon.info != null)
					holder.info.setText(coupon.info.getLabel());
				holder.summary.setText(String.format(activity.getResources().getString(R.string.cpn_summary), coupon.amount, coupon.limit));
				if (coupon.note != null && !coupon.note.equals(""))
					holder.note.setText(coupon.note);
				else
					holder.note.setText("");
				// Type 2 detail rows use the third and fourth listeners, which call the same
				// primary and secondary handlers as types 1 and 3.
				holder.actionButton.setOnClickListener(new CouponThirdActionListener(this, coupon));
				holder.secondaryButton.setOnClickListener(new CouponFourthActionListener(this, coupon));
			}
			break;
		}
		return v;
	}
}
