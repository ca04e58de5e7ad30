package unnamed;

import android.view.View;

import cn.zhui.client3171282.MyCouponActivity;

/** Runnable for show retrieved list.
 * 显示服务器返回的优惠券列表
 * 
 */
final class CouponShowListRunnable implements Runnable {
	/** 优惠券列表读取监听器 */
	private CouponLoadRunnable parent;
	
	/** Constructor
	 * 构造函数
	 * @param parent CouponLoadRunnable instance
	 *  */
	CouponShowListRunnable(CouponLoadRunnable parent) {
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		//show list, hide empty view 显示列表，隐藏空视图
		MyCouponActivity.getListView(parent.activity).setVisibility(View.VISIBLE);
		// List and empty view are toggled as a pair. A new adapter is built from the coupon
		// list on every run.
		MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.GONE);
		//setup list adapter 设置列表适配器
		MyCouponActivity.getListView(parent.activity).setAdapter(new CouponAdapter(parent.activity, 
				MyCouponActivity.getContext(parent.activity), MyCouponActivity.getCoupons(parent.activity)));
	}
}
