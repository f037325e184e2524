/*
 * Listens to one named SharedPreferences file. When a changed key is listed for that file in any
 * registered key group, it calls setCurrent(false) on the ad settings state. It iterates while
 * holding the registry's lock, the same lock the registry uses when adding groups.
 */
package app.prefs;

import android.content.SharedPreferences;

import adsruntime.AdServices;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PrefListenerRegistry registry;
    public final String prefName;

    public PrefChangeListener(PrefListenerRegistry registry, String prefName) {
        this.registry = registry;
        this.prefName = prefName;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        synchronized (this.registry) {
            Iterator iterator = this.registry.groups.iterator();
            while (iterator.hasNext()) {
                PrefKeyMap prefKeyMap = (PrefKeyMap) iterator.next();
                String name = this.prefName;
                Map map = prefKeyMap.keyToValues;
                // A key listed in several groups triggers setCurrent once per matching group.
                if (map.containsKey(name) && ((Set) map.get(name)).contains(key)) {
                    AdServices.instance.settings.getState().setCurrent(false);
                }
            }
        }
    }
}
