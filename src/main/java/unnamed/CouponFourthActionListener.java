/*
 * Handles the second button of a type 2 detail coupon row by passing the bound coupon's id to the
 * activity's secondary action handler, the same call CouponSecondActionListener makes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.MyCouponActivity;

final class CouponFourthActionListener implements View.OnClickListener {

	private CouponAdapter adapter;
	private CouponItem item;
	
	CouponFourthActionListener(CouponAdapter adapter, CouponItem item){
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
