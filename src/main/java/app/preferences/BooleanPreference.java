/*
 * Property delegate that reads and writes a boolean in a PreferenceStore under the key from
 * getPreferenceKey, falling back to a default when nothing is stored. A flag chooses synchronous
 * commit or asynchronous apply on write.
 */
package app.preferences;

import android.content.SharedPreferences;

import app.storage.PreferenceStore;

import kotlin.reflect.KProperty;

public final class BooleanPreference extends PreferenceDelegate<Boolean> {
    public final boolean defaultValue;
    public final String key;
    public final boolean commitChanges;

    /**
     * Takes the key first and the default second, the reverse of StringPreference's constructor.
     */
    public BooleanPreference(String key, boolean defaultValue, boolean commitChanges) {
        this.defaultValue = defaultValue;
        this.key = key;
        this.commitChanges = commitChanges;
    }

    @Override
    public final Boolean getValue(KProperty<?> property, PreferenceStore preference) {
        return preference.getBoolean(getPreferenceKey(), defaultValue);
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final void setValue(KProperty<?> property, Boolean value, PreferenceStore preference) {
        // Unboxing a null value throws NullPointerException before anything is written.
        boolean booleanValue = value;
        SharedPreferences.Editor editor = preference.edit();
        String preferenceKey = getPreferenceKey();
        SharedPreferences.Editor updated = editor.putBoolean(preferenceKey, booleanValue);
        if (commitChanges) {
            // commit writes to disk before returning and blocks the caller; apply updates memory
            // at once and writes in the background.
            updated.commit();
        } else {
            updated.apply();
        }
    }
}
