package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3171282.ManageAccountActivity;

/** Click listener for expand login state when account dialog is clicked.
 * 帐号对话框中展开登录信息界面按钮监听器
 * 
 */
final class OpenAccountClickListener implements DialogInterface.OnClickListener {
	/** 帐号对话框监听器 */
	private AccountDialogHost host;
	
	/** Constructor
	 * 构造函数
	 * @param host AccountDialogHost instance
	 * */
	OpenAccountClickListener(AccountDialogHost host) {
		this.host = host;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//goto account page
		//切换到帐号管理界面
		Intent intent = new Intent(host.adapter.activity, ManageAccountActivity.class);
		// isExtends set to true opens the account page expanded. dialog and which are ignored, so
		// every button using this listener does the same.
		intent.putExtra("isExtends", true);
		host.adapter.activity.startActivity(intent);
	}

}
