/*
 * Stand-in for the Tray preferences library's AppPreferences (not served): a key-value store that
 * keeps every value as a string, here in one SharedPreferences file, with the members PlayerQueue
 * and PlayerState call.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import prefsutil.PrefsException;

public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getApplicationContext()
                .getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Throws PrefsException when nothing is stored under the key.
     */
    public String getString(String key) throws PrefsException {
        if (!preferences.contains(key)) {
            throw new PrefsException("Value for Key <" + key + "> not found");
        }
        return preferences.getString(key, null);
    }

    /**
     * Throws PrefsException when nothing is stored under the key or the value is not a number.
     */
    public int getInt(String key) throws PrefsException {
        final String value = getString(key);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new PrefsException("Value for Key <" + key + "> is not an int: " + value);
        }
    }

    public void put(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
