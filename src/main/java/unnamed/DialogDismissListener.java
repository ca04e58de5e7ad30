package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3171282.MyCouponActivity;

/** 关闭对话框按钮监听器
 *
 */
public final class DialogDismissListener implements View.OnClickListener {
	/** 对话框实例 */
	private Dialog dialog;
	
	/** 构造函数
	 * @param activity MyCouponActivity instance 优惠券列表Activity实例
	 * @param dialog Dialog instance 对话框实例
	 * */
	public DialogDismissListener(MyCouponActivity activity, Dialog dialog) {
		// The activity argument is not kept. Only the dialog is needed to close it.
		this.dialog = dialog;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
