package datamodule;

/**
 * The module of the data bindings (database, repositories, network); the bindings themselves are
 * built in app.di.SwitchingProvider, so it holds no state.
 */
public final class DataModule {
}
