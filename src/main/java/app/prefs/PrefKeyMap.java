/*
 * Maps each preference file name to the set of keys watched in that file.
 */
package app.prefs;

import java.util.HashMap;
import java.util.Map;

public final class PrefKeyMap {
    public final Map keyToValues;

    public PrefKeyMap(HashMap keyToValues) {
        this.keyToValues = keyToValues;
    }
}
