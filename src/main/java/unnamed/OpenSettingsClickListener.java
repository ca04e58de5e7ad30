package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3171282.LocalSettingsActivity;

/** Click listener for setting option.
 * 设置选项按钮监听器
 * 
 */
final class OpenSettingsClickListener implements View.OnClickListener {
	/** 选项列表适配器 */
	private OptionListAdapter host;

	/** Constructor
	 * 构造函数
	 * @param host OptionListAdapter instance
	 * */
	OpenSettingsClickListener(OptionListAdapter host) {
		this.host = host;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		//open settings page
		//打开设置Activity
		Intent intent = new Intent(host.activity, LocalSettingsActivity.class);
		// The adapter's activity is the context. The clicked view is not used, so every view
		// sharing this listener opens the same page.
		host.activity.startActivity(intent);
	}
}
