/*
 * Weakly references a ResourceHolder and registers with the given queue, so the reference is
 * enqueued once the holder is cleared, while it can still hold the holder's Resource strongly
 * under the same key.
 */
package app.imageload;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import load.Key;

import views.ViewBindings;

/**
 * Holds the reference to resource and provides access to the weak reference, key and whether the
 * resource is cacheable.
 */
public final class ResourceWeakReference extends WeakReference<ResourceHolder> {
    public final Key key;

    public final boolean isCacheable;

    public Resource resource;

    public ResourceWeakReference(Key key, ResourceHolder referent,
                          ReferenceQueue<? super ResourceHolder> queue, boolean isActiveResourceRetentionAllowed) {
        super(referent, queue);
        ViewBindings.checkNotNull(key);
        this.key = key;
        Resource retained;
        // The Resource is kept strongly only when the holder is cacheable and retention is
        // allowed; otherwise resource stays null and only the weak link remains.
        if (referent.isCacheable && isActiveResourceRetentionAllowed) {
            retained = referent.resource;
            ViewBindings.checkNotNull(retained);
        } else {
            retained = null;
        }
        this.resource = retained;
        isCacheable = referent.isCacheable;
    }
}
