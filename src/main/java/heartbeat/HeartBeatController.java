/*
 * Coordinates heartbeat reads and writes. It keeps the storage for one persistence key, the
 * user-agent provider and the executor that HeartBeatCallable tasks run on. Both public methods do
 * nothing when the device user is not unlocked, and writing also needs a non-empty dependency set.
 */
package heartbeat;

import android.content.Context;

import appcore.LazyStore;

import inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

import taskapi.PendingTask;

import tasks.TaskHelpers;

import userstate.UserUnlock;

public final class HeartBeatController implements ConversationCallable, ConversationDaoImpl {
    public final Context context;
    public final Set dependencies;
    public final Executor executor;
    public final Provider storage;
    public final Provider userAgentProvider;

    public HeartBeatController(Context context2, String persistenceKey, Set dependencies2, Provider userAgentProvider2, Executor executor2) {
        this.storage = new LazyStore(context2, persistenceKey);
        this.dependencies = dependencies2;
        this.executor = executor2;
        this.userAgentProvider = userAgentProvider2;
        this.context = context2;
    }

    public final PendingTask getHeartBeatPayload() {
        PendingTask t;
        if (!UserUnlock.isUnlocked(this.context)) {
            // When the user is not unlocked, callers get a finished task holding an empty string,
            // and storage is never touched.
            t = TaskHelpers.completed("");
        } else {
            t = TaskHelpers.callAsync(new HeartBeatCallable(this, 0), this.executor);
        }
        return t;
    }

    public final void recordHeartBeat() {
        // z is true for an empty dependency set, and in that case nothing is recorded.
        boolean z = this.dependencies.size() <= 0;
        Context locContext = this.context;
        if (!z) {
            if (!UserUnlock.isUnlocked(locContext)) {
                TaskHelpers.completed(null);
                return;
            } else {
                // The returned task is dropped, so callers of this void method cannot wait for the
                // write or see whether it failed.
                TaskHelpers.callAsync(new HeartBeatCallable(this, 1), this.executor);
                return;
            }
        }
        TaskHelpers.completed(null);
    }
}
