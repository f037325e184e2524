/*
 * Serves as the activity-level component: it keeps the singleton and retained components it was
 * built from, and supplies both the view-model factory inputs and the fragment component builders.
 * getHiltInternalFactoryFactory() pairs a set of view-model class names with a
 * ViewModelComponentBuilder made from both parents. fragmentComponentBuilder() produces
 * FragmentComponentImpl instances that point back to this object. A new instance comes from each
 * build() call on ActivityRetainedComponentImpl's activity builder.
 */
package app.di;

import com.google.common.collect.ImmutableMap;

import builder.ViewModelComponentBuilder;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Component scoped to an activity, created per retained activity scope and holding both parent
 * components so view-model bindings can reach singleton and retained state.
 */
public final class ActivityComponentImpl extends di.ActivityComponentBase implements
    app.hilt.ChatAIActivityInjector, dashboard.DashboardActivityInjector, intro.IntroAIActivityInjector,
    choosetype.ChooseTypeDetectActivityInjector, coindetect.CoinDetectDetailActivityInjector,
    coindetail.CoinDetailActivityInjector, detectresult.DetectResultActivityInjector,
    feedback.FeedbackActivityInjector, fullscreen.FullScreenActivityInjector,
    notedetail.NoteDetailActivityInjector, notedetect.BankNoteDetectResultActivityInjector,
    stampdetail.StampDetailActivityInjector, stampdetect.StampDetectResultActivityInjector,
    language.LanguageActivityInjector, main.MainActivityInjector, onboard.OnboardActivityInjector,
    photocrop.PhotoCropActivityInjector, purchase.PurchaseActivityInjector,
    purchase.PurchaseFreeTrialActivityInjector, purchase.PurchaseSaleOffActivityInjector,
    scan.ScanBanknoteActivityInjector, scan.ScanCoinActivityInjector, scan.ScanStampActivityInjector,
    caltaro.CaltaRoActivityInjector, search.SearchActivityInjector, settings.SettingActivityInjector,
    shop.ShopCoinCatalogActivityInjector, splash.SplashActivityInjector, webview.WebViewActivityInjector,
    ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
  /**
   * Points at this same instance; it is set once in the constructor.
   */
  public final ActivityComponentImpl self;

  /**
   * The application-wide parent, passed on unchanged to every fragment component and to the
   * view-model component builder.
   */
  public final SingletonComponentImpl singletonCImpl;

  /**
   * The retained parent; it, not this activity component, goes to ViewModelComponentBuilder, so
   * the view-model side is tied to the retained component rather than to one activity instance.
   */
  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  /**
   * ActivityRetainedComponentImpl calls this with its own singleton reference and itself, so both
   * parents always belong to the same component tree.
   */
  public ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    // The base class receives the singleton component before any of the fields below are set.
    super(singletonCImpl);
    this.self = this;
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * Each call builds a fresh key map and a fresh ViewModelComponentBuilder. The keys are fully
   * qualified class names, and LazyClassKeyMap matches a requested Class by its name, so no
   * view-model class has to be loaded to build the map.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The builder is sized up front for all the view models; 24 equals the number of keys
    // added below.
    ImmutableMap.Builder<String, Boolean> keysBuilder = ImmutableMap.builderWithExpectedSize(24);
    // Only the keys carry meaning; every value is the same TRUE, marking the class as present.
    Boolean present = Boolean.TRUE;
    // keys of the view models this component can create
    keysBuilder.put("com.base.app.ui.chat_ai.chat.ChatAIViewModel", present);
    keysBuilder.put("app.intro.IntroViewModel", present);
    keysBuilder.put("com.base.app.ui.coin_detail.numista.CoinDetailVM", present);
    keysBuilder.put("com.base.app.ui.coin_detail.detect.CoinDetectDetailVM", present);
    keysBuilder.put("com.base.app.ui.catalogue.coin.CoinVM", present);
    keysBuilder.put("com.base.app.ui.collection.CollectionVM", present);
    keysBuilder.put("com.base.app.ui.chat_ai.dashboard.DashboardViewModel", present);
    keysBuilder.put("com.base.app.ui.gemini_detect.banknote.detect.DetectBankNoteResultVM", present);
    keysBuilder.put("com.base.app.ui.detect_result.DetectResultVM", present);
    keysBuilder.put("com.base.app.ui.gemini_detect.stamp.detect.DetectStampResultVM", present);
    keysBuilder.put("com.base.app.ui.scan.ScanVM", present);
    keysBuilder.put("com.base.app.ui.full_screen.FullScreenViewModel", present);
    keysBuilder.put("com.base.app.ui.main.MainVM", present);
    keysBuilder.put("rating.RatingViewModel", present);
    keysBuilder.put("viewmodel.NoteDetailVM", present);
    keysBuilder.put("com.base.app.ui.main.coin.NoteVM", present);
    keysBuilder.put("app.ui.onboard.OnboardViewModel", present);
    keysBuilder.put("com.base.app.ui.purchase.PurchaseVM", present);
    keysBuilder.put("com.base.app.ui.gemini_detect.stamp.detail.StampDetailVM", present);
    keysBuilder.put("com.base.app.ui.search.SearchVM", present);
    keysBuilder.put("app.settings.ui.SettingsViewModel", present);
    keysBuilder.put("feedback.FeedbackViewModel", present);
    keysBuilder.put("com.base.app.ui.home.HomeVM", present);
    keysBuilder.put("com.base.app.ui.catalogue.stamp.StampVM", present);
    // buildOrThrow() throws IllegalArgumentException if a name is put twice, so a duplicated key
    // fails on the first call instead of being dropped.
    ImmutableMap<String, Boolean> map = keysBuilder.buildOrThrow();
    Map<Class<?>, Boolean> viewModelKeys = LazyClassKeyMap.of(map);
    // Given both parents, the builder can reach singleton bindings as well as the retained
    // component.
    ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder(singletonCImpl, this.activityRetainedCImpl);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, componentBuilder);
  }

  /** Builds the component of one fragment of this activity. */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // A fresh anonymous builder per call; it holds no state of its own.
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
      }

      @Override
      public FragmentComponentImpl build() {
        // Each build() makes a new FragmentComponentImpl tied to this activity component, so all
        // fragments of one activity reach the same view-model factory setup.
        return new FragmentComponentImpl(singletonCImpl, ActivityComponentImpl.this);
      }
    };
  }

}
