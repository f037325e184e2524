package app.di;

/**
 * Holds one ViewModelSwitchingProvider per view model, each bound to a fixed id.
 */
public final class ViewModelProviders implements components.ViewModelProvidersScoped, generated.ComponentMarker {
  public ViewModelSwitchingProvider chatAIViewModelProvider;

  public ViewModelSwitchingProvider introViewModelProvider;

  public ViewModelSwitchingProvider coinDetailVMProvider;

  public ViewModelSwitchingProvider coinDetectDetailVMProvider;

  public ViewModelSwitchingProvider coinVMProvider;

  public ViewModelSwitchingProvider collectionVMProvider;

  public ViewModelSwitchingProvider dashboardViewModelProvider;

  public ViewModelSwitchingProvider banknoteDetectViewModelProvider;

  public ViewModelSwitchingProvider detectResultVMProvider;

  public ViewModelSwitchingProvider stampDetectViewModelProvider;

  public ViewModelSwitchingProvider scanViewModelProvider;

  public ViewModelSwitchingProvider fullScreenViewModelProvider;

  public ViewModelSwitchingProvider homeViewModelProvider;

  public ViewModelSwitchingProvider ratingViewModelProvider;

  public ViewModelSwitchingProvider noteDetailViewModelProvider;

  public ViewModelSwitchingProvider mainCoinViewModelProvider;

  public ViewModelSwitchingProvider onboardViewModelProvider;

  public ViewModelSwitchingProvider purchaseViewModelProvider;

  public ViewModelSwitchingProvider resultViewModelProvider;

  public ViewModelSwitchingProvider searchViewModelProvider;

  public ViewModelSwitchingProvider settingsViewModelProvider;

  public ViewModelSwitchingProvider feedbackViewModelProvider;

  public ViewModelSwitchingProvider exploreViewModelProvider;

  public ViewModelSwitchingProvider stampViewModelProvider;

  public ViewModelProviders(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    // Each id given here must equal the case for the matching view model in
    // ViewModelSwitchingProvider.get(); a mismatched id silently builds the wrong view model and
    // makes the caller's cast fail.
    chatAIViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 0);
    introViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 1);
    coinDetailVMProvider = new ViewModelSwitchingProvider(singletonCImpl, 2);
    coinDetectDetailVMProvider = new ViewModelSwitchingProvider(singletonCImpl, 3);
    coinVMProvider = new ViewModelSwitchingProvider(singletonCImpl, 4);
    collectionVMProvider = new ViewModelSwitchingProvider(singletonCImpl, 5);
    dashboardViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 6);
    banknoteDetectViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 7);
    detectResultVMProvider = new ViewModelSwitchingProvider(singletonCImpl, 8);
    stampDetectViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 9);
    scanViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 10);
    fullScreenViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 11);
    homeViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 12);
    ratingViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 13);
    noteDetailViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 14);
    mainCoinViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 15);
    onboardViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 16);
    purchaseViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 17);
    resultViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 18);
    searchViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 19);
    settingsViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 20);
    feedbackViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 21);
    exploreViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 22);
    // Providers are plain, not wrapped in CachedProvider, so each get() returns a new view model.
    stampViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 23);
  }

}
