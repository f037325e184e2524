/*
 * Builds one component for a dependency container, choosing which by kind. Kind 0 assembles a
 * HeartBeatController from values drawn from the container, with its executor looked up by the
 * stored key. Every other kind passes the key and container to the static factory of the
 * performance registrar or the remote-config registrar.
 */
package heartbeat;

import android.content.Context;

import androidx.appcompat.widget.z3_2;

import appcore.AppInstance;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import db.ComponentCreator;
import db.ComponentKey;

import java.util.concurrent.Executor;

import platform.UserAgentSource;

public final class ComponentFactory implements ComponentCreator {
    public final int kind;
    public final ComponentKey registrar;

    public ComponentFactory(ComponentKey key, int i) {
        this.kind = i;
        this.registrar = key;
    }

    @Override
    public final Object create(z3_2 container) {
        int i = this.kind;
        ComponentKey key = this.registrar;
        switch (i) {
            case 0:
                // The AppInstance persistence key gives the controller its own storage, and the
                // set obtained for CoinDetailIntents becomes the controller's dependencies. The
                // size of that set decides whether recordHeartBeat writes anything.
                return new HeartBeatController((Context) container.b(Context.class), ((AppInstance) container.b(AppInstance.class)).getPersistenceKey(), container.f(ComponentKey.of(CoinDetailIntents.class)), container.e(UserAgentSource.class), (Executor) container.g(key));
            case 1:
                return FirebasePerfRegistrar.b(key, container);
            // This branch covers every kind other than 0 and 1.
            default:
                return RemoteConfigRegistrar.a(key, container);
        }
    }
}
