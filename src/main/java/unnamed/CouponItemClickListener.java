package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3171282.MyCouponActivity;

/** 用户优惠券条目点击监听器
 *
 */
public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	/** 优惠券列表Activity实例 */
	private MyCouponActivity activity;
	
	/** Constructor 构造函数
	 * @param activity MyCouponActivity instance
	 * */
	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//position - 1: the list has a header row
		if (MyCouponActivity.getCoupons(activity).get(position - 1).action != null) {
			// Only coupons that carry an action are launched. Clicks on others do nothing. The
			// header offset applies here too.
			ActionLauncher.launch(MyCouponActivity.getContext(activity), MyCouponActivity.getCoupons(activity).get(position - 1).action, null);
		}
	}
}
