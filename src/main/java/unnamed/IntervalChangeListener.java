package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3171282.CheckNewService;
import cn.zhui.client3171282.LocalSettingsActivity;
import cn.zhui.client3171282.R;

/** Listener for interval change.
 * 调节检测时间间隔的监听器
 * 
 */
public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {
	/**本地设置Activity*/
	private LocalSettingsActivity activity;
	/**单选列表*/
	private ListPreference preference;
	
	/**Constructor
	 * 构造函数
	 * @param activity LocalSettingsActivity Activity
	 * @param preference Option list
	 * */
	public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	/* (non-Javadoc)
	 * @see android.preference.Preference.OnPreferenceChangeListener#onPreferenceChange(android.preference.Preference, java.lang.Object)
	 */
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		//set summary to selection name
		//设置按钮显示为选中的时间间隔
		int index;
		// Finds the position of the chosen value among the three interval values. intervalNames
		// uses the same positions, so the summary shows the matching name.
		for (index = 0; index < 3; index++) {
			if (activity.intervalValues[index].equals(newValue)) {
				break;
			}
		}
		this.preference.setSummary(activity.intervalNames[index]);
		//save selection
		//保存选择结果
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client3171282_preferences", Activity.MODE_PRIVATE).edit();
		// The key "interval" holds the raw selected value string.
		editor.putString("interval", (String) newValue);
		// commit writes synchronously, so the value is stored before the service is restarted
		// below.
		editor.commit();
		//if HTTP used, restart service
		//若服务器使用HTTP方式通信，则重新启动检测进程
		if (activity.getString(R.string.isAlpay).equals("http")) {
			// Stop then start, so a running service begins again after the new value is saved.
			// Without the HTTP setting the service is left alone.
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		//inform managed change is successful
		//通知系统设置改变成功
		return true;
	}

}
