package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-scoped component used to inject the listed fragments; it keeps only references to its
 * parents.
 */
public final class FragmentComponentImpl implements app.coin.ui.CoinFragmentInjector,
    app.ui.onboard.OnboardFragment_GeneratedInjector, app.ui.onboard.OnboardEndFragment_GeneratedInjector,
    caltaro.PermissionFragment_GeneratedInjector, caltaro.TipFragment_GeneratedInjector,
    app.intro.IntroAIFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
  /**
   * The app-wide component is passed in, not created here.
   */
  public final SingletonComponentImpl singletonComponent;

  /** The component of the activity this fragment component belongs to. */
  public final ActivityComponentImpl activityCImpl;

  /**
   * The constructor only stores both parents. The component creates nothing and holds no other
   * state, so one instance per fragment is cheap.
   */
  public FragmentComponentImpl(SingletonComponentImpl singletonCImpl,
      ActivityComponentImpl activityCImpl) {
    this.singletonComponent = singletonCImpl;
    this.activityCImpl = activityCImpl;
  }

  /** The fragments' view models come from their activity's factory. */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Nothing is cached here. Each call asks the activity component again.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

}
