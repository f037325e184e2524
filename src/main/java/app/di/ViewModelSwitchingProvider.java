package app.di;

import com.base.app.ui.catalogue.coin.CoinVM;
import com.base.app.ui.catalogue.stamp.StampViewModel;
import com.base.app.ui.chat_ai.chat.ChatAIViewModel;
import com.base.app.ui.chat_ai.dashboard.DashboardViewModel;
import com.base.app.ui.collection.CollectionVM;
import com.base.app.ui.coin_detail.detect.CoinDetectDetailVM;
import com.base.app.ui.coin_detail.numista.CoinDetailVM;
import com.base.app.ui.detect_result.DetectResultVM;
import com.base.app.ui.gemini_detect.banknote.detect.BanknoteDetectViewModel;
import com.base.app.ui.gemini_detect.stamp.detect.StampDetectViewModel;
import com.base.app.ui.main.coin.MainCoinViewModel;
import com.base.app.ui.purchase.PurchaseViewModel;
import com.base.app.ui.search.SearchViewModel;
import com.base.app.utility.billing.manager.BillingManager;
import com.base.data.domain.repository.LocalRepository;
import com.base.data.domain.repository.RemoteRepository;

import app.collector.NoteDetailViewModel;
import app.settings.ui.SettingsViewModel;
import app.ui.onboard.OnboardViewModel;
import config.RemoteConfig;
import explore.ExploreViewModel;
import feedback.FeedbackViewModel;
import fullscreen.FullScreenViewModel;
import home.HomeViewModel;
import intro.IntroViewModel;
import provider.InstanceProvider;
import rating.RatingViewModel;
import result.ResultViewModel;
import scan.ScanViewModel;

/**
 * Builds one view model per get() call, selected by id; nothing is cached, so each request yields
 * a new instance.
 */
public final class ViewModelSwitchingProvider implements InstanceProvider {
  public final SingletonComponentImpl singletonCImpl;

  public final int id;

  public ViewModelSwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  @Override
  public final Object get() {
    // The case numbers follow the key order in ViewModelComponentImpl.getViewModelFactory(), and
    // the trailing comments repeat those keys.
    switch (id) {
      case 0: // com.base.app.ui.chat_ai.chat.c
      return new ChatAIViewModel((LocalRepository) singletonCImpl.localRepositoryProvider.get(),
          (RemoteConfig) singletonCImpl.dispatchersProvider.get(),
          (BillingManager) singletonCImpl.billingManagerProvider.get());

      case 1: // o4.d
      // View models without constructor arguments need no singleton lookups.
      return new IntroViewModel();

      case 2: // com.base.app.ui.coin_detail.numista.a
      return new CoinDetailVM((LocalRepository) singletonCImpl.localRepositoryProvider.get(),
          (RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 3: // com.base.app.ui.coin_detail.detect.a
      return new CoinDetectDetailVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get(),
          (RemoteConfig) singletonCImpl.dispatchersProvider.get());

      case 4: // com.base.app.ui.catalogue.coin.a
      return new CoinVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 5: // com.base.app.ui.collection.a
      return new CollectionVM((LocalRepository) singletonCImpl.localRepositoryProvider.get());

      case 6: // com.base.app.ui.chat_ai.dashboard.a
      return new DashboardViewModel((LocalRepository) singletonCImpl.localRepositoryProvider.get());

      case 7: // com.base.app.ui.gemini_detect.banknote.detect.b
      return new BanknoteDetectViewModel((RemoteConfig) singletonCImpl.dispatchersProvider.get());

      case 8: // com.base.app.ui.detect_result.b
      return new DetectResultVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get(),
          (RemoteConfig) singletonCImpl.dispatchersProvider.get());

      case 9: // com.base.app.ui.gemini_detect.stamp.detect.a
      return new StampDetectViewModel((RemoteConfig) singletonCImpl.dispatchersProvider.get());

      case 10: // u4.c
      return new ScanViewModel();

      case 11: // v4.d
      return new FullScreenViewModel();

      case 12: // n4.f
      return new HomeViewModel();

      case 13: // b5.c
      return new RatingViewModel();

      case 14: // w4.d
      return new NoteDetailViewModel((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 15: // com.base.app.ui.main.coin.a
      return new MainCoinViewModel((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 16: // c5.g
      return new OnboardViewModel();

      case 17: // com.base.app.ui.purchase.b
      return new PurchaseViewModel((BillingManager) singletonCImpl.billingManagerProvider.get(),
          (RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 18: // f5.f
      return new ResultViewModel((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 19: // com.base.app.ui.search.a
      return new SearchViewModel((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 20: // i5.c
      return new SettingsViewModel((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 21: // k5.b
      return new FeedbackViewModel();

      case 22: // y4.b
      return new ExploreViewModel((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 23: // com.base.app.ui.catalogue.stamp.a
      return new StampViewModel((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      // An id outside 0 to 23 reaches this branch.
      default: throw new AssertionError(id);
    }
  }
}
