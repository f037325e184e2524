package provider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Wraps a binding so that it builds its object once and hands out that same object afterwards
 * (a scoped binding).
 */
public final class CachedProvider {
    private CachedProvider() {
    }

    public static InstanceProvider of(InstanceProvider delegate) {
        // DoubleCheck builds the object at most once, even when get is called from several threads
        // at the same time.
        Provider<Object> cached = DoubleCheck.provider(delegate);
        return cached::get;
    }
}
