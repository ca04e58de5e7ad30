/*
 * Preference-change handler that saves a chosen list value under "starttime". It also shows that
 * value, followed by the R.string.acct_hour text, as the list preference's summary.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3171282.LocalSettingsActivity;
import cn.zhui.client3171282.R;

public final class LanguageChangeListener implements android.preference.Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference listPreference;

    public LanguageChangeListener(LocalSettingsActivity activity1, ListPreference listpreference)
    {
        activity = activity1;
        listPreference = listpreference;
    }

    /**
     * newValue is cast to String, which holds for a ListPreference, whose entry values are
     * strings.
     */
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        // For example, a choice of "8" shows the summary "8" with the acct_hour string appended
        // directly, with no space added.
        listPreference.setSummary((new StringBuilder(String.valueOf((String)newValue))).append(activity.getString(R.string.acct_hour)).toString());
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client3171282_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("starttime", (String)newValue);
        // commit writes synchronously before returning. Returning true lets the preference also
        // store the value.
        editor.commit();
        return true;
    }
}
