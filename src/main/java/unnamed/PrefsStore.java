/*
 * Wraps SharedPreferences for reads and single writes. Each put opens its own editor and commits
 * that one value.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Saves single settings at once.
 */
public final class PrefsStore {
	private final SharedPreferences prefs;

	public PrefsStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public final String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public final void putString(String key, String value) {
		// commit() writes synchronously and blocks the calling thread until done; its boolean
		// result is ignored.
		prefs.edit().putString(key, value).commit();
	}

	public final void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
