/*
 * Handles the second button of a type 1 or 3 detail coupon row by passing the bound coupon's id to
 * the activity's secondary action handler, reached through the adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.MyCouponActivity;

final class CouponSecondActionListener implements View.OnClickListener {

	private CouponAdapter adapter;
	private CouponItem item;
	
	CouponSecondActionListener(CouponAdapter adapter, CouponItem item){
		this.adapter = adapter;
		this.item = item;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		MyCouponActivity.handleSecondaryAction(this.adapter.activity, this.item.id);
	}

}
