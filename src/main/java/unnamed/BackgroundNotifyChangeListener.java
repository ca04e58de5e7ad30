/*
 * Preference-change handler for the background-notification checkbox. When the box changes, it
 * starts or stops a background service, updates the checkbox summary, and saves the new state
 * under "bgnotification" in the app's private preferences file. Which service it uses depends on
 * the R.string.isAlpay resource: "http" selects CheckNewService and "socket" selects
 * TuisongService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3171282.CheckNewService;
import cn.zhui.client3171282.LocalSettingsActivity;
import cn.zhui.client3171282.R;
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

    public final boolean onPreferenceChange(Preference preference1, Object newValue)
    {
        // The editor is opened before the branch because both branches write the same key through
        // it.
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client3171282_preferences", Context.MODE_PRIVATE).edit();
        // newValue must be a Boolean, as a CheckBoxPreference supplies. Any other type makes the
        // cast throw.
        if (((Boolean)newValue).booleanValue())
        {
            // The two checks are independent. If isAlpay is neither "http" nor "socket", no
            // service is started, but the summary and preference are still updated.
            if (activity.getString(R.string.isAlpay).equals("http"))
            {
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.isAlpay).equals("socket"))
            {
                activity.startService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.acct_on));
            editor.putBoolean("bgnotification", true);
            // commit writes synchronously, so the saved value is on disk before this handler
            // returns.
            editor.commit();
        } else
        {
            if (activity.getString(R.string.isAlpay).equals("http"))
            {
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.isAlpay).equals("socket"))
            {
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.acct_off));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the preference framework accept and store the new checked state as
        // well.
        return true;
    }
}
