package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-scoped component used to inject the listed fragments; it keeps only references to its
 * parents.
 */
public final class ActivityComponentImpl implements app.coin.ui.CoinFragmentInjector,
    app.ui.onboard.OnboardFragment_GeneratedInjector, app.ui.onboard.OnboardEndFragment_GeneratedInjector,
    caltaro.PermissionFragment_GeneratedInjector, caltaro.TipFragment_GeneratedInjector,
    app.intro.IntroAIFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
  public final SingletonComponentImpl singletonComponent;

  /**
   * Despite its name this field holds the ViewModelComponentImpl passed in, not an
   * ActivityRetainedComponentImpl.
   */
  public final ViewModelComponentImpl activityRetainedCImpl;

  public ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
      ViewModelComponentImpl activityRetainedCImpl) {
    this.singletonComponent = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /** The fragments' view models come from their activity's factory. */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityRetainedCImpl.getHiltInternalFactoryFactory();
  }

}
