/*
 * Supplies view models to Hilt's view-model factory: it holds one ViewModelSwitchingProvider per
 * view model, each with a fixed id. getHiltViewModelMap() lists these providers under the same
 * fully qualified class names that ActivityComponentImpl uses as keys. A request for a class name
 * goes from this map to the matching provider, whose get() builds a new view model from singleton
 * bindings. For example, the name ending in search.SearchVM maps to searchViewModelProvider, id
 * 19, which creates a SearchVM with the remote repository; that repository's own get() reaches
 * SwitchingProvider ids 5 to 9.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelProviders implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  /**
   * Id 0; each field below holds one provider whose id matches its case in
   * ViewModelSwitchingProvider.get().
   */
  public ViewModelSwitchingProvider chatAIViewModelProvider;

  public ViewModelSwitchingProvider introViewModelProvider;

  public ViewModelSwitchingProvider coinDetailVMProvider;

  public ViewModelSwitchingProvider coinDetectDetailVMProvider;

  public ViewModelSwitchingProvider coinVMProvider;

  public ViewModelSwitchingProvider collectionVMProvider;

  public ViewModelSwitchingProvider dashboardViewModelProvider;

  /**
   * Id 7, which builds DetectBankNoteResultVM.
   */
  public ViewModelSwitchingProvider banknoteDetectViewModelProvider;

  public ViewModelSwitchingProvider detectResultVMProvider;

  /**
   * Id 9, which builds DetectStampResultVM.
   */
  public ViewModelSwitchingProvider stampDetectViewModelProvider;

  public ViewModelSwitchingProvider scanViewModelProvider;

  public ViewModelSwitchingProvider fullScreenViewModelProvider;

  public ViewModelSwitchingProvider mainVMProvider;

  public ViewModelSwitchingProvider ratingViewModelProvider;

  /**
   * Id 14, which builds viewmodel.NoteDetailVM.
   */
  public ViewModelSwitchingProvider noteDetailViewModelProvider;

  public ViewModelSwitchingProvider noteVMProvider;

  public ViewModelSwitchingProvider onboardViewModelProvider;

  public ViewModelSwitchingProvider purchaseViewModelProvider;

  public ViewModelSwitchingProvider stampDetailVMProvider;

  public ViewModelSwitchingProvider searchViewModelProvider;

  public ViewModelSwitchingProvider settingsViewModelProvider;

  public ViewModelSwitchingProvider feedbackViewModelProvider;

  public ViewModelSwitchingProvider homeVMProvider;

  public ViewModelSwitchingProvider stampViewModelProvider;

  /**
   * The providers receive singletonCImpl; ids 0 to 23 are each used once, matching the 24 cases of
   * ViewModelSwitchingProvider.
   */
  public ViewModelProviders(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    // These providers are not wrapped in CachedProvider, so each get() on them builds a new view
    // model.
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
    mainVMProvider = new ViewModelSwitchingProvider(singletonCImpl, 12);
    ratingViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 13);
    noteDetailViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 14);
    noteVMProvider = new ViewModelSwitchingProvider(singletonCImpl, 15);
    onboardViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 16);
    purchaseViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 17);
    stampDetailVMProvider = new ViewModelSwitchingProvider(singletonCImpl, 18);
    searchViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 19);
    settingsViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 20);
    feedbackViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 21);
    homeVMProvider = new ViewModelSwitchingProvider(singletonCImpl, 22);
    stampViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 23);
  }

  /** The providers by view-model class name, the keys of ActivityComponentImpl's factory. */
  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // A fresh map is built on every call; buildOrThrow() rejects a duplicate name with
    // IllegalArgumentException.
    ImmutableMap.Builder<String, Provider<ViewModel>> map = ImmutableMap.builderWithExpectedSize(24);
    // The order mirrors ActivityComponentImpl's key list, and a name added there needs an entry
    // here too. The expected size of 24 is only a capacity hint, so extra entries still fit.
    map.put("com.base.app.ui.chat_ai.chat.ChatAIViewModel", asViewModelProvider(chatAIViewModelProvider));
    map.put("app.intro.IntroViewModel", asViewModelProvider(introViewModelProvider));
    map.put("com.base.app.ui.coin_detail.numista.CoinDetailVM", asViewModelProvider(coinDetailVMProvider));
    map.put("com.base.app.ui.coin_detail.detect.CoinDetectDetailVM", asViewModelProvider(coinDetectDetailVMProvider));
    map.put("com.base.app.ui.catalogue.coin.CoinVM", asViewModelProvider(coinVMProvider));
    map.put("com.base.app.ui.collection.CollectionVM", asViewModelProvider(collectionVMProvider));
    map.put("com.base.app.ui.chat_ai.dashboard.DashboardViewModel", asViewModelProvider(dashboardViewModelProvider));
    map.put("com.base.app.ui.gemini_detect.banknote.detect.DetectBankNoteResultVM", asViewModelProvider(banknoteDetectViewModelProvider));
    map.put("com.base.app.ui.detect_result.DetectResultVM", asViewModelProvider(detectResultVMProvider));
    map.put("com.base.app.ui.gemini_detect.stamp.detect.DetectStampResultVM", asViewModelProvider(stampDetectViewModelProvider));
    map.put("com.base.app.ui.scan.ScanVM", asViewModelProvider(scanViewModelProvider));
    map.put("com.base.app.ui.full_screen.FullScreenViewModel", asViewModelProvider(fullScreenViewModelProvider));
    map.put("com.base.app.ui.main.MainVM", asViewModelProvider(mainVMProvider));
    map.put("rating.RatingViewModel", asViewModelProvider(ratingViewModelProvider));
    map.put("viewmodel.NoteDetailVM", asViewModelProvider(noteDetailViewModelProvider));
    map.put("com.base.app.ui.main.coin.NoteVM", asViewModelProvider(noteVMProvider));
    map.put("app.ui.onboard.OnboardViewModel", asViewModelProvider(onboardViewModelProvider));
    map.put("com.base.app.ui.purchase.PurchaseVM", asViewModelProvider(purchaseViewModelProvider));
    map.put("com.base.app.ui.gemini_detect.stamp.detail.StampDetailVM", asViewModelProvider(stampDetailVMProvider));
    map.put("com.base.app.ui.search.SearchVM", asViewModelProvider(searchViewModelProvider));
    map.put("app.settings.ui.SettingsViewModel", asViewModelProvider(settingsViewModelProvider));
    map.put("feedback.FeedbackViewModel", asViewModelProvider(feedbackViewModelProvider));
    map.put("com.base.app.ui.home.HomeVM", asViewModelProvider(homeVMProvider));
    map.put("com.base.app.ui.catalogue.stamp.StampVM", asViewModelProvider(stampViewModelProvider));
    // LazyClassKeyMap lets callers look up by Class while the keys stay strings, so building the
    // map loads no view-model class.
    return LazyClassKeyMap.of(map.buildOrThrow());
  }

  /** No view model here is built with assisted arguments. */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // With this map empty, every view model is created through getHiltViewModelMap() alone.
    return Collections.emptyMap();
  }

  /**
   * Adapts the untyped InstanceProvider to javax.inject.Provider<ViewModel>. The cast happens on
   * each get(), so a result that is not a ViewModel would fail there with ClassCastException.
   */
  private static Provider<ViewModel> asViewModelProvider(ViewModelSwitchingProvider provider) {
    return () -> (ViewModel) provider.get();
  }

}
