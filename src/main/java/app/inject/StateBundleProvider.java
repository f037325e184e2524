/*
 * Builds a new SessionState on each get() from an AppConfig, a ConsentManager and a consent client
 * taken from its three providers.
 */
package app.inject;

public final class StateBundleProvider implements Provider {
    public final LazyProvider first;
    public final LazyProvider second;
    public final LazyProvider third;

    public StateBundleProvider(BaseProvider first, BaseProvider second, BaseProvider third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final SessionState get() {
        AppConfig appConfig = (AppConfig) first.get();
        // The second provider is cast to ConsentInfoProvider, so any other provider type fails
        // here with ClassCastException.
        ConsentManager consentManager = ((ConsentInfoProvider) second).get();
        com.google.android.gms.internal.consent_sdk.a_2 client =
                (com.google.android.gms.internal.consent_sdk.a_2) third.get();

        return new SessionState(appConfig, consentManager, client);
    }
}
