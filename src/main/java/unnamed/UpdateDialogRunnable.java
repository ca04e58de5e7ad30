/*
 * Shows a notice dialog with the given message and keeps the address, notice id and check date for
 * the button listeners. With an address the buttons read view and later. With an empty address
 * they become ok and close, since confirming then opens nothing.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.main;

public final class UpdateDialogRunnable implements Runnable {
	final main activity;
	final String url;
	private String message;
	final String notifyId;
	final String checkDate;
	/**
	 * Arguments are, in order, the address, message, notice id and check date. A null address
	 * throws in run.
	 */
	public UpdateDialogRunnable(main f, String a, String b, String c, String d) {
		this.activity = f;
		this.url = a;
		this.message = b;
		this.notifyId = c;
		this.checkDate = d;
	}
	
	public final void run() {
		String btn1=activity.getString(R.string.home_notice_view);
		String btn2=activity.getString(R.string.home_notice_later);
		// 没有链接时使用另一组按钮文字
		if(url.equals("")){
			btn1=activity.getString(R.string.home_notice_ok);
			btn2=activity.getString(R.string.home_notice_close);
		}
		new AlertDialog.Builder(activity)
		.setIcon(R.drawable.alert_icon)
		.setTitle(R.string.home_notice_title)
		.setMessage(message)
		.setPositiveButton(btn1, new UpdateConfirmListener(this))
		.setNegativeButton(btn2, new UpdateDeclineListener(this))
		.show();
	}
}
