/*
 * Property delegate for a string in a PreferenceStore. It reads with a default and writes through
 * commit or apply, as the commitChanges flag selects. Reads never return null; a null result is an
 * error.
 */
package app.preferences;

import android.content.SharedPreferences;

import app.storage.PreferenceStore;

import kotlin.reflect.KProperty;

public final class StringPreference extends PreferenceDelegate<String> {
    public final String defaultValue;
    public final String key;
    public final boolean commitChanges;

    /**
     * Takes the default first and the key second, unlike BooleanPreference.
     */
    public StringPreference(String defaultValue, String key, boolean commitChanges) {
        this.defaultValue = defaultValue;
        this.key = key;
        this.commitChanges = commitChanges;
    }

    @Override
    public final String getValue(KProperty<?> property, PreferenceStore preference) {
        String string = preference.getString(getPreferenceKey(), defaultValue);
        // Reached when the store yields null, for example when the default is null and nothing is
        // stored under the key.
        if (string == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return string;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final void setValue(KProperty<?> property, String value, PreferenceStore preference) {
        SharedPreferences.Editor editor = preference.edit();
        String preferenceKey = getPreferenceKey();
        SharedPreferences.Editor updated = editor.putString(preferenceKey, value);
        // commit blocks until the write is stored; apply returns at once and writes in the
        // background.
        if (commitChanges) {
            updated.commit();
        } else {
            updated.apply();
        }
    }
}
