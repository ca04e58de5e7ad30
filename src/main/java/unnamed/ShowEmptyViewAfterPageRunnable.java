package unnamed;

import android.view.View;

import cn.zhui.client3171282.MyCouponActivity;

/** Runnable for show empty view when the loaded list is empty.
 * 在加载后列表为空时显示空视图
 * 
 */
final class ShowEmptyViewAfterPageRunnable implements Runnable {
	/** 优惠券列表分页读取监听器 */
	private CouponPageLoadRunnable parent;
	
	/** Constructor
	 * 构造函数
	 * @param parent CouponPageLoadRunnable instance
	 *  */
	ShowEmptyViewAfterPageRunnable(CouponPageLoadRunnable parent) {
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// Used when the merged list is null or empty after a page load. Hides the list and shows
		// the empty view.
		MyCouponActivity.getListView(parent.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.VISIBLE);
	}
}
