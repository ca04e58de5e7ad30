package unnamed;

import android.content.Context;

import cn.zhui.client3171282.MyCouponActivity;

/** 优惠券领取请求线程
 *
 */
public final class CouponDrawRunnable implements Runnable {
	/** 优惠券列表Activity实例 */
	final MyCouponActivity activity;
	/** 优惠券代码 */
	private String couponCode;
	
	/** Constructor 构造函数
	 * @param activity MyCouponActivity instance
	 * @param couponCode Coupon ID
	 * */
	public CouponDrawRunnable(MyCouponActivity activity, String couponCode) {
		this.activity = activity;
		this.couponCode = couponCode;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {
			//draw coupon 领取优惠券
			Context context = MyCouponActivity.getContext(activity);
			// The code is appended to the key parameter exactly as given.
			String url = ServerConfig.getServerUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + couponCode + ServerConfig.getCommonParams(context);
			CouponDrawResponse result = new CouponDrawResponse(HttpClient.request(context, url, 0, true, false));
			
			// Both outcomes go to the activity's handler, and each closes the progress dialog
			// first.
			if (result.status.success) { //if get request OK
				//在主线程中处理领取结果
				MyCouponActivity.getHandler(activity).post(new DrawSuccessRunnable(this, result));
			} else { //if failed
				MyCouponActivity.getHandler(activity).post(new DrawFailRunnable(this, result));
			}
		} catch (Exception e) { //if exception occurs
			// On an exception nothing is posted, so neither result runnable runs.
			e.printStackTrace();
		}
	}
}
