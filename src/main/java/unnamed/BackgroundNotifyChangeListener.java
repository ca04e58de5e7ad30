package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3171282.CheckNewService;
import cn.zhui.client3171282.LocalSettingsActivity;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyChangeListener implements android.preference.Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotifyChangeListener(LocalSettingsActivity activity1, CheckBoxPreference checkboxpreference)
    {
        activity = activity1;
        preference = checkboxpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client3171282_preferences", 0).edit();
        if (((Boolean)obj).booleanValue())
        {
            if (activity.getString(2131165725).equals("http"))
            {
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(2131165725).equals("socket"))
            {
                activity.startService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(2131165338));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else
        {
            if (activity.getString(2131165725).equals("http"))
            {
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(2131165725).equals("socket"))
            {
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(2131165339));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        return true;
    }
}
