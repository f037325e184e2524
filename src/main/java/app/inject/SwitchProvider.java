/*
 * The kind picks what is built: kind 0 gives a new consent client for the Application, and any
 * other kind gives a new ApplicationHolder. Both read the Application from the same provider.
 */
package app.inject;

import android.app.Application;

public final class SwitchProvider implements Provider {
    public final LazyProvider contextProvider;
    public final int switchKind;

    public SwitchProvider(BaseProvider contextProvider, int switchKind) {
        this.switchKind = switchKind;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (this.switchKind) {
            case 0: {
                // Each call creates a new object; wrap this provider in SingletonProvider to share
                // one.
                Application application = (Application) contextProvider.get();
                return new com.google.android.gms.internal.consent_sdk.a_2(application);
            }
            default: {
                Application application = (Application) contextProvider.get();
                return new ApplicationHolder(application);
            }
        }
    }
}
