package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.zhui.client3171282.MyCouponActivity;
import cn.zhui.client3171282.R;

import java.net.URLEncoder;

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
			// The code is URL-encoded into the key parameter.
			String url = ServerConfig.getServerUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(couponCode) + ServerConfig.getCommonParams(context);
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
			// On an exception the progress dialog is closed and the network message shown.
			e.printStackTrace();
			MyCouponActivity.getHandler(activity).post(new Runnable() {
				public final void run() {
					MyCouponActivity.getProgressDialog(activity).dismiss();
					Toast.makeText(MyCouponActivity.getContext(activity), R.string.network_not_good, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
