package app.di;

/**
 * Activity-scoped component used to inject the listed fragments; it keeps only references to its
 * parents.
 */
public final class ActivityComponentImpl implements app.coin.ui.CoinFragmentInjector,
    favorites.FavoritesFragmentInjector, profile.ProfileFragmentInjector, home.HomeFragmentInjector,
    news.NewsFragmentInjector, fullscreen.FullScreenFragmentInjector, app.ui.onboard.OnboardFragmentInjector,
    app.ui.onboard.OnboardPageFragmentInjector, history.HistoryFragmentInjector,
    history.HistoryDetailFragmentInjector, dialog.DialogFragmentInjector, components.ActivityScoped,
    generated.ComponentMarker {
  public final SingletonComponentImpl singletonCImpl;

  /**
   * Despite its name this field holds the ViewModelComponentImpl passed in, not an
   * ActivityRetainedComponentImpl.
   */
  public final ViewModelComponentImpl activityRetainedCImpl;

  public ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
      ViewModelComponentImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

}
