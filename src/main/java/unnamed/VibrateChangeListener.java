/*
 * Preference-change handler for the vibrate checkbox. It sets the summary to the on or off string
 * and saves the boolean under "vibrate".
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3171282.LocalSettingsActivity;
import cn.zhui.client3171282.R;

public final class VibrateChangeListener implements android.preference.Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibrateChangeListener(LocalSettingsActivity activity1, CheckBoxPreference checkboxpreference)
    {
        activity = activity1;
        preference = checkboxpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object newValue)
    {
        // newValue must be a Boolean, as a CheckBoxPreference supplies, or the cast throws.
        preference.setSummary(((Boolean)newValue).booleanValue() ? activity.getString(R.string.acct_on) : activity.getString(R.string.acct_off));
        // The preferences file is opened, edited and committed in one chain, so the value is
        // written before returning.
        activity.getSharedPreferences("cn.zhui.client3171282_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)newValue).booleanValue()).commit();
        return true;
    }
}
