package app.di;

import com.google.common.collect.ImmutableMap;

import builder.ViewModelComponentBuilder;
import factory.ViewModelFactory;
import provider.ClassKeyMap;

/**
 * Component scoped to view models, created per retained activity scope and holding both parent
 * components so view-model bindings can reach singleton and retained state.
 */
public final class ViewModelComponentImpl implements app.hilt.EntryActivityInjector, splash.SplashActivityInjector,
    home.HomeActivityInjector, intro.IntroActivityInjector, camera.CameraActivityInjector, crop.CropActivityInjector,
    app.detect.DetectActivityInjector, scan.ScanActivityInjector, fullscreen.FullScreenActivityInjector,
    app.collector.NoteDetailActivityInjector, gallery.GalleryActivityInjector, explore.ExploreActivityInjector,
    guide.GuideActivityInjector, language.LanguageActivityInjector, rating.RatingActivityInjector,
    app.ui.onboard.OnboardActivityInjector, permission.PermissionActivityInjector,
    app.ui.purchase.PurchaseActivityInjector, app.ui.purchase.PurchaseOfferActivityInjector,
    app.ui.purchase.PurchaseTrialActivityInjector, result.ResultActivityInjector, result.ResultDetailActivityInjector,
    result.ResultListActivityInjector, history.HistoryActivityInjector, preview.PreviewActivityInjector,
    app.settings.ui.SettingsActivityInjector, share.ShareActivityInjector, feedback.FeedbackActivityInjector,
    webview.WebViewActivityInjector, tutorial.TutorialActivityInjector, components.ViewModelScoped,
    dagger.hilt.android.internal.managers.h_2, generated.ComponentMarker {
  public final ViewModelComponentImpl self;

  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  public ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    this.self = this;
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * Builds a fresh factory on each call: the key map and component builder are not cached here.
   */
  public final ViewModelFactory getViewModelFactory() {
    // Checks the expected size before the builder is sized with it; 24 equals the number of keys
    // added below.
    com.google.common.collect.g_2.b(24, "expectedSize");
    com.google.common.collect.f_2 keysBuilder = new com.google.common.collect.f_2(24);
    int glideConstant = com.bumptech.glide.d_2.a;
    Boolean present = Boolean.TRUE;
    // keys of the view models this component can create
    keysBuilder.b("com.base.app.ui.chat_ai.chat.c", present);
    // The order of these keys matches the ids 0 to 23 in ViewModelSwitchingProvider, so a key
    // added or removed here must be added or removed there in the same position.
    keysBuilder.b("o4.d", present);
    keysBuilder.b("com.base.app.ui.coin_detail.numista.a", present);
    keysBuilder.b("com.base.app.ui.coin_detail.detect.a", present);
    keysBuilder.b("com.base.app.ui.catalogue.coin.a", present);
    keysBuilder.b("com.base.app.ui.collection.a", present);
    keysBuilder.b("com.base.app.ui.chat_ai.dashboard.a", present);
    keysBuilder.b("com.base.app.ui.gemini_detect.banknote.detect.b", present);
    keysBuilder.b("com.base.app.ui.detect_result.b", present);
    keysBuilder.b("com.base.app.ui.gemini_detect.stamp.detect.a", present);
    keysBuilder.b("u4.c", present);
    keysBuilder.b("v4.d", present);
    keysBuilder.b("n4.f", present);
    keysBuilder.b("b5.c", present);
    keysBuilder.b("w4.d", present);
    keysBuilder.b("com.base.app.ui.main.coin.a", present);
    keysBuilder.b("c5.g", present);
    keysBuilder.b("com.base.app.ui.purchase.b", present);
    keysBuilder.b("f5.f", present);
    keysBuilder.b("com.base.app.ui.search.a", present);
    keysBuilder.b("i5.c", present);
    keysBuilder.b("k5.b", present);
    keysBuilder.b("y4.b", present);
    keysBuilder.b("com.base.app.ui.catalogue.stamp.a", present);
    ImmutableMap map = keysBuilder.a();
    // The keys are wrapped into a ClassKeyMap only after every entry is added, so the map handed
    // to the factory is complete and immutable.
    ClassKeyMap viewModelKeys = new ClassKeyMap(map);
    // The builder receives the same singleton and retained components this component holds, so
    // view models it creates share their singletons.
    ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder(singletonCImpl, this.activityRetainedCImpl);
    return new ViewModelFactory(viewModelKeys, componentBuilder, 22);
  }

}
