/*
 * Caches the first result of a wrapped provider using double-checked locking. The volatile value
 * lets callers skip the lock once it is set, and the factory is dropped after the result is
 * stored.
 */
package app.inject;

public final class SingletonProvider implements BaseProvider {
    /**
     * Sentinel for an unset value, so a factory that returns null still counts as initialized.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile BaseProvider factory;
    public volatile Object value = UNINITIALIZED;

    public SingletonProvider(Provider provider) {
        this.factory = provider;
    }

    public static BaseProvider of(Provider p) {
        // Returns the argument unchanged if it is already a SingletonProvider, which avoids
        // wrapping it twice.
        return (((Object) p) instanceof SingletonProvider) ? p : new SingletonProvider(p);
    }

    @Override
    public final Object get() {
        Object result = this.value;
        if (result != UNINITIALIZED) {
            return result;
        }

        synchronized (this) {
            result = this.value;
            if (result == UNINITIALIZED) {
                result = factory.get();
                // Re-reads value because a recursive get() inside the factory may already have
                // stored a result; a different result there points to a cycle.
                Object existing = this.value;

                if (existing != UNINITIALIZED && existing != result) {
                    throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning different results: "
                                    + existing + " & " + result
                                    + ". This is likely due to a circular dependency.");
                }

                this.value = result;
                factory = null; // release factory reference
            }
        }
        return result;
    }
}
