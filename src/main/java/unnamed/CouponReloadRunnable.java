package unnamed;

import cn.zhui.client3171282.MyCouponActivity;

/** 用户优惠券列表重载线程
 *
 */
public final class CouponReloadRunnable implements Runnable {
	/** 优惠券列表Activity实例 */
	private MyCouponActivity activity;
	
	/** Constructor 构造函数
	 * @param activity MyCouponActivity instance
	 * */
	public CouponReloadRunnable(MyCouponActivity activity) {
		// run does exactly what CouponRefreshRunnable does, calling loadCoupons for this activity.
		this.activity = activity;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		//载入优惠券列表
		MyCouponActivity.loadCoupons(activity);
	}
}
