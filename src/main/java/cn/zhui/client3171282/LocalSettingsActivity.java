/*
 * Builds the preference screen in code from five items: the background check switch, the interval
 * list, the start and end hour lists, and the vibrate switch. Each item shows the stored value
 * from the same preferences file and keys that CheckNewService reads, including the hour defaults
 * of 8 and 22. Each also gets a change listener that receives this activity and the item.
 */
package cn.zhui.client3171282;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.LanguageChangeListener;
import unnamed.TimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * The settings kept on the phone: the background check, its interval and hours, vibration.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Parallel arrays: the value at each index goes with the name at the same index.
	 */
	public String[] intervalValues;
	public String[] intervalNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intervalValues = getResources().getStringArray(R.array.acct_interval_values);
		intervalNames = getResources().getStringArray(R.array.acct_interval_names);
		SharedPreferences prefs = getSharedPreferences("cn.zhui.client3171282_preferences", Context.MODE_PRIVATE);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		// Entries and values are both "0" through "23", so the stored value is the hour itself.
		String[] hours = new String[24];
		for (int i = 0; i < 24; i++)
			hours[i] = String.valueOf(i);

		CheckBoxPreference notify = checkBoxPreference("bgnotification", R.string.acct_bg_notify, prefs);
		notify.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, notify));
		screen.addPreference(notify);

		ListPreference interval = new ListPreference(this);
		interval.setKey("interval");
		interval.setTitle(R.string.acct_interval);
		interval.setEntries(intervalNames);
		interval.setEntryValues(intervalValues);
		// Without a stored value the second entry is the default, so the array needs at least two
		// items.
		interval.setValue(prefs.getString("interval", intervalValues[1]));
		// getEntry looks up the name that matches the value, so the summary shows the name and not
		// the raw value.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		screen.addPreference(interval);

		ListPreference start = hourPreference("starttime", R.string.acct_start_time, prefs.getString("starttime", "8"), hours);
		start.setOnPreferenceChangeListener(new LanguageChangeListener(this, start));
		screen.addPreference(start);
		ListPreference end = hourPreference("endtime", R.string.acct_end_time, prefs.getString("endtime", "22"), hours);
		end.setOnPreferenceChangeListener(new TimeChangeListener(this, end));
		screen.addPreference(end);

		CheckBoxPreference vibrate = checkBoxPreference("vibrate", R.string.acct_vibrate, prefs);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
		screen.addPreference(vibrate);
		setPreferenceScreen(screen);
	}

	private CheckBoxPreference checkBoxPreference(String key, int title, SharedPreferences prefs) {
		CheckBoxPreference preference = new CheckBoxPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		// An unset switch reads as off, and its summary text matches.
		preference.setChecked(prefs.getBoolean(key, false));
		preference.setSummary(preference.isChecked() ? R.string.acct_on : R.string.acct_off);
		return preference;
	}

	private ListPreference hourPreference(String key, int title, String value, String[] hours) {
		ListPreference preference = new ListPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setEntries(hours);
		preference.setEntryValues(hours);
		preference.setValue(value);
		// The summary is the hour followed by the unit string, e.g. "8" followed by the acct_hour
		// text.
		preference.setSummary(value + getString(R.string.acct_hour));
		return preference;
	}
}
