package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3171282.MyCouponActivity;

/** 优惠券兑换点击监听器 
 *
 */
public final class CouponRedeemClickListener implements View.OnClickListener {
	/** 优惠券列表 */
	private MyCouponActivity activity;
	/** 优惠券输入框 */
	private EditText input;
	/** 对话框 */
	private Dialog dialog;
	
	/** Constructor 构造函数
	 * @param activity MyCouponActivity instance
	 * @param input EditText instance
	 * @param dialog Dialog instance
	 * */
	public CouponRedeemClickListener(MyCouponActivity activity, EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// An empty code sends no request. The dialog is dismissed in every case, after drawCoupon
		// is called for a non-empty code.
		if ((input.getText().length() <= 0) || input.getText().equals("")) {
		} else {
			MyCouponActivity.drawCoupon(activity, input.getText().toString());
		}
		dialog.dismiss();
	}
}
