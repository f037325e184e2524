package app.coin.ui;

/**
 * Injector of the fragments on app.coin.ui.InjectableBaseFragment, as Hilt generates one per entry point: the fragment component
 * (app.di.FragmentComponentImpl) implements it, and the fragment base reaches the component
 * through it.
 */
public interface CoinFragmentInjector {
}
