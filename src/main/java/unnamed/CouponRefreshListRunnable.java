package unnamed;

import cn.zhui.client3171282.MyCouponActivity;

/** Runnable for show updated coupon list.
 * 显示更新过的优惠券列表
 * 
 */
final class CouponRefreshListRunnable implements Runnable {
	/** 优惠券列表分页读取监听器 */
	private CouponPageLoadRunnable parent;
	
	/** Constructor
	 * 构造函数
	 * @param parent CouponPageLoadRunnable instance
	 *  */
	CouponRefreshListRunnable(CouponPageLoadRunnable parent) {
		// Posted to the activity handler after a page loads. run only asks the activity to refresh
		// its list.
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		//refresh list 刷新列表
		MyCouponActivity.refreshList(parent.activity);
	}
}
