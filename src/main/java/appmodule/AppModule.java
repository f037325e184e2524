package appmodule;

/**
 * The module of the app-wide bindings; the bindings themselves are built in
 * app.di.SwitchingProvider, so it holds no state.
 */
public final class AppModule {
}
