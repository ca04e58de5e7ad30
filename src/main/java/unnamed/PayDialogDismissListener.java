package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.PaylistActivity;

/** Click listener to dismiss dialog of pay result.
 * 交易结果对话框按钮监听器
 * 
 */
public final class PayDialogDismissListener implements DialogInterface.OnClickListener {
	/**支付Activity*/
	private PaylistActivity activity;
	
	/** Constructor
	 * 构造函数
	 * @param a PaylistActivity instance
	 * */
	public PayDialogDismissListener(PaylistActivity a) {
		activity = a;
	}
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//dismiss dialog
		//退出对话框
		dialog.dismiss();
		//return UIControl as result code
		//返回UIControl作为结果码
		activity.setResult(activity.actionItem.uiControl);
		// Closes the page with actionItem.uiControl as its result code, matching the successful
		// payment path, so the caller sees the same code either way.
		activity.finish();
	}
}
