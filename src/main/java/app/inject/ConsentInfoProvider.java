/*
 * Builds a new ConsentManager on each get(), taking the Application and the consent client from
 * its two injected providers and the preference registry from RegistryHolder.
 */
package app.inject;

import android.app.Application;

import app.prefs.PrefListenerRegistry;
import checks.NullChecks;

public final class ConsentInfoProvider implements Provider {
    public final LazyProvider applicationProvider;
    public final LazyProvider consentClientProvider;

    public ConsentInfoProvider(BaseProvider applicationProvider, BaseProvider consentClientProvider) {
        this.applicationProvider = applicationProvider;
        this.consentClientProvider = consentClientProvider;
    }

    @Override
    public final ConsentManager get() {
        Application application = (Application) applicationProvider.get();
        com.google.android.gms.internal.consent_sdk.a_2 client =
                (com.google.android.gms.internal.consent_sdk.a_2) consentClientProvider.get();
        // The registry is read from a static field rather than injected, and is checked for null
        // before the manager is built.
        PrefListenerRegistry registry = RegistryHolder.registry;
        NullChecks.checkNotNull(registry);

        return new ConsentManager(application, client, registry);
    }
}
