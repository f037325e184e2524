/*
 * Holds a provider and a cache that starts as an empty HashMap; the Context argument is not kept.
 */
package storage;

import android.content.Context;

import inject.Provider;

import java.util.HashMap;

public final class HeartBeatStore {

    public final Provider provider;
    public final HashMap cache = new HashMap();

    public HeartBeatStore(Context context, Provider provider) {
        this.provider = provider;
    }
}
