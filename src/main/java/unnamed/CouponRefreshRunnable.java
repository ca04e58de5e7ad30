package unnamed;

import cn.zhui.client3171282.MyCouponActivity;

/** 用户优惠券列表刷新线程
 *
 */
public final class CouponRefreshRunnable implements Runnable {
	/** 优惠券列表Activity实例 */
	private MyCouponActivity activity;
	
	/** Constructor 构造函数
	 * @param activity MyCouponActivity instance
	 * */
	public CouponRefreshRunnable(MyCouponActivity activity) {
		// Same work as CouponReloadRunnable. run only delegates to MyCouponActivity.loadCoupons.
		this.activity = activity;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		//load coupons 载入优惠券列表
		MyCouponActivity.loadCoupons(activity);
	}
}
