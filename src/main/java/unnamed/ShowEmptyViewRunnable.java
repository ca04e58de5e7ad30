package unnamed;

import android.view.View;

import cn.zhui.client3171282.MyCouponActivity;

/** Runnable for show empty view.
 * 显示空内容视图
 * 
 */
final class ShowEmptyViewRunnable implements Runnable {
	/** 优惠券列表读取监听器 */
	private CouponLoadRunnable parent;

	/** 构造函数
	 * @param parent CouponLoadRunnable instance 优惠券列表读取监听器
	 *  */
	ShowEmptyViewRunnable(CouponLoadRunnable parent) {
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// Mirror of CouponShowListRunnable: hides the list and shows the empty view, leaving the
		// adapter unchanged.
		MyCouponActivity.getListView(parent.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.VISIBLE);
	}
}
