/*
 * Rejects one coupon on the server and, if the reply's StatusInfo reports success, sends message 1
 * to the activity's handler so the coupon list reloads.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3171282.MyCouponActivity;

public final class RejectCouponTask implements Runnable {
	
	private MyCouponActivity activity;
	private int logId;
	
	public RejectCouponTask(MyCouponActivity activity, int logId)
	{
		this.activity = activity;
		this.logId = logId;
	}

	public final void run()
	{
		try
		{
			Context context = MyCouponActivity.getContext(activity);
			int i = logId;
			String url = ServerConfig.getServerUrl(context, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + i + ServerConfig.getCommonParams(context);
			// A failed status sends no message, and any exception from the request or parsing is
			// only printed.
			if (new AppConfig(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo")).success)
			{
				Message message = new Message();
				message.what = 1;
				MyCouponActivity.getHandler(activity).sendMessage(message);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
