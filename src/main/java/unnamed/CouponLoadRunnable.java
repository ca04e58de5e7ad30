package unnamed;

import android.content.Context;

import cn.zhui.client3171282.MyCouponActivity;

/** Runnable for load all coupons.
 * 优惠券列表读取的代码
 * 
 */
public final class CouponLoadRunnable implements Runnable {
	final MyCouponActivity activity;
	
	/** Constructor 构造函数
	 * @param activity MyCouponActivity instance
	 * */
	public CouponLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {
			//get all coupons
			Context context=MyCouponActivity.getContext(activity);
			// ft=-2 is sent as is. This request carries no page parameters, unlike
			// CouponPageLoadRunnable.
			String url = ServerConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + ServerConfig.getCommonParams(context);
			CouponListResponse result = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
			
			// On a failed status nothing is posted, so the views keep their current state.
			if (result.status.success) { //if get request OK
				//update list
				MyCouponActivity.setCoupons(activity, result.coupons);
				// A null or empty list shows the empty view instead of the list.
				if (MyCouponActivity.getCoupons(activity) != null && MyCouponActivity.getCoupons(activity).size() > 0) {
					//display list
					MyCouponActivity.getHandler(activity).post(new CouponShowListRunnable(this));
				} else {
					//show empty view
					MyCouponActivity.getHandler(activity).post(new ShowEmptyViewRunnable(this));
				}
			}
		} catch (Exception e) { //if exception occurs
			e.printStackTrace();
		}
	}
}
