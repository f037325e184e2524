/*
 * Registers SharedPreferences change listeners when a flag is enabled, using a key map parsed from
 * another flag. Each parsed map is kept as a group that PrefChangeListener checks on every change.
 * Listeners are keyed by file name, so repeated calls register each file only once.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import adsconfig.FlagRegistry;
import adsruntime.AdServices;

import com.google.android.gms.internal.ads.qg_2;
import com.google.android.gms.internal.ads.xg_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class PrefListenerRegistry {
    public final Context context;

    /**
     * Maps file name to listener. Keeping the listener here also holds a strong reference to it,
     * since SharedPreferences holds its listeners only weakly.
     */
    public final HashMap listeners = new HashMap();

    public final ArrayList groups = new ArrayList();

    public PrefListenerRegistry(Context context) {
        this.context = context;
    }

    // Registers one change listener per preference file named in the configured key map.
    public final void registerPreferenceListeners() {
        qg_2 enabledFlag = xg_2.X9;
        FlagRegistry config = FlagRegistry.instance;
        if (!(Boolean) config.flags.a(enabledFlag)) {
            return;
        }
        AdUtility utility = AdServices.instance.utility;
        qg_2 keysFlag = xg_2.ca;
        HashMap map = AdUtility.parseKeyMap((String) config.flags.a(keysFlag));
        for (String name : (Set<String>) map.keySet()) {
            synchronized (this) {
                if (listeners.containsKey(name)) {
                    continue;
                }
                // The name __default__ selects the app's default preferences; any other name opens
                // that file in private mode.
                SharedPreferences preferences = Objects.equals(name, "__default__")
                        ? PreferenceManager.getDefaultSharedPreferences(this.context)
                        : this.context.getSharedPreferences(name, 0);
                PrefChangeListener listener = new PrefChangeListener(this, name);
                listeners.put(name, listener);
                preferences.registerOnSharedPreferenceChangeListener(listener);
            }
        }
        // The group is added even when no new listener was registered, so repeated calls add
        // duplicate groups and can repeat setCurrent calls.
        PrefKeyMap keyMap = new PrefKeyMap(map);
        synchronized (this) {
            groups.add(keyMap);
        }
    }
}
