package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3171282.LocalSettingsActivity;

public final class VibrateChangeListener implements android.preference.Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibrateChangeListener(LocalSettingsActivity activity1, CheckBoxPreference checkboxpreference)
    {
        activity = activity1;
        preference = checkboxpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
        preference.setSummary(((Boolean)obj).booleanValue() ? activity.getString(2131165338) : activity.getString(2131165339));
        activity.getSharedPreferences("cn.zhui.client3171282_preferences", 0).edit().putBoolean("vibrate", ((Boolean)obj).booleanValue()).commit();
        return true;
    }
}
