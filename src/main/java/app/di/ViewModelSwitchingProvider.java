/*
 * Creates one new view model per get() call, chosen by the id fixed at construction. It feeds the
 * view model the singleton bindings it needs by reading SingletonComponentImpl's provider fields
 * at that moment. ViewModelProviders creates one instance for each id from 0 to 23 and wraps each
 * for the view-model factory. Nothing here is kept between calls; any sharing of repositories or
 * managers comes from the singleton providers.
 */
package app.di;

import com.base.app.ui.catalogue.coin.CoinVM;
import com.base.app.ui.catalogue.stamp.StampVM;
import com.base.app.ui.chat_ai.chat.ChatAIViewModel;
import com.base.app.ui.chat_ai.dashboard.DashboardViewModel;
import com.base.app.ui.collection.CollectionVM;
import com.base.app.ui.coin_detail.detect.CoinDetectDetailVM;
import com.base.app.ui.coin_detail.numista.CoinDetailVM;
import com.base.app.ui.detect_result.DetectResultVM;
import com.base.app.ui.gemini_detect.banknote.detect.DetectBankNoteResultVM;
import com.base.app.ui.gemini_detect.stamp.detect.DetectStampResultVM;
import com.base.app.ui.main.coin.NoteVM;
import com.base.app.ui.purchase.PurchaseVM;
import com.base.app.ui.search.SearchVM;
import com.base.app.utility.billing.manager.BillingManager;
import com.base.data.domain.repository.LocalRepository;
import com.base.data.domain.repository.RemoteRepository;

import viewmodel.NoteDetailVM;
import app.settings.ui.SettingsViewModel;
import app.ui.onboard.OnboardViewModel;
import config.RemoteConfig;
import com.base.app.ui.home.HomeVM;
import feedback.FeedbackViewModel;
import com.base.app.ui.full_screen.FullScreenViewModel;
import com.base.app.ui.main.MainVM;
import app.intro.IntroViewModel;
import provider.InstanceProvider;
import rating.RatingViewModel;
import com.base.app.ui.gemini_detect.stamp.detail.StampDetailVM;
import com.base.app.ui.scan.ScanVM;

public final class ViewModelSwitchingProvider implements InstanceProvider {
  public final SingletonComponentImpl singletonCImpl;

  /**
   * Ranges over 0 to 23; ViewModelProviders' constructor fixes which class each value stands for.
   */
  public final int id;

  public ViewModelSwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  /**
   * Each branch reads the singleton providers only when it runs, so building a view model without
   * arguments never touches the network or database setup.
   */
  @Override
  public final Object get() {
    // The case numbers follow the key order in ActivityComponentImpl.getHiltInternalFactoryFactory(), and
    // the trailing comments repeat those keys.
    switch (id) {
      case 0: // com.base.app.ui.chat_ai.chat.ChatAIViewModel
      // Uses three singleton bindings; the local repository's get() in turn reaches the database
      // provider, ids 3 and 4 in SwitchingProvider.
      return new ChatAIViewModel((LocalRepository) singletonCImpl.localRepositoryProvider.get(),
          (RemoteConfig) singletonCImpl.remoteConfigProvider.get(),
          (BillingManager) singletonCImpl.billingManagerProvider.get());

      case 1: // app.intro.IntroViewModel
      // Ids 1, 11, 12, 13, 16 and 21 take no arguments and touch no singleton provider.
      return new IntroViewModel();

      case 2: // com.base.app.ui.coin_detail.numista.CoinDetailVM
      // Needs both repositories, so such a request can reach every SwitchingProvider id except 0,
      // 1, 2 and 10.
      return new CoinDetailVM((LocalRepository) singletonCImpl.localRepositoryProvider.get(),
          (RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 3: // com.base.app.ui.coin_detail.detect.CoinDetectDetailVM
      // remoteRepositoryProvider.get() runs before remoteConfigProvider.get(), because Java
      // evaluates arguments left to right.
      return new CoinDetectDetailVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get(),
          (RemoteConfig) singletonCImpl.remoteConfigProvider.get());

      case 4: // com.base.app.ui.catalogue.coin.CoinVM
      // Ids 4, 10, 14, 15, 18, 19, 20, 22 and 23 take only the remote repository.
      return new CoinVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 5: // com.base.app.ui.collection.CollectionVM
      // Ids 5 and 6 take only the local repository.
      return new CollectionVM((LocalRepository) singletonCImpl.localRepositoryProvider.get());

      case 6: // com.base.app.ui.chat_ai.dashboard.DashboardViewModel
      return new DashboardViewModel((LocalRepository) singletonCImpl.localRepositoryProvider.get());

      case 7: // com.base.app.ui.gemini_detect.banknote.detect.DetectBankNoteResultVM
      // Ids 7 and 9 take only the remote config, which SwitchingProvider builds with no
      // dependencies.
      return new DetectBankNoteResultVM((RemoteConfig) singletonCImpl.remoteConfigProvider.get());

      case 8: // com.base.app.ui.detect_result.DetectResultVM
      // Same inputs as id 3: remote repository, then remote config.
      return new DetectResultVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get(),
          (RemoteConfig) singletonCImpl.remoteConfigProvider.get());

      case 9: // com.base.app.ui.gemini_detect.stamp.detect.DetectStampResultVM
      return new DetectStampResultVM((RemoteConfig) singletonCImpl.remoteConfigProvider.get());

      case 10: // com.base.app.ui.scan.ScanVM
      return new ScanVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 11: // com.base.app.ui.full_screen.FullScreenViewModel
      return new FullScreenViewModel();

      case 12: // com.base.app.ui.main.MainVM
      return new MainVM();

      case 13: // rating.RatingViewModel
      return new RatingViewModel();

      case 14: // viewmodel.NoteDetailVM
      return new NoteDetailVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 15: // com.base.app.ui.main.coin.NoteVM
      return new NoteVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 16: // app.ui.onboard.OnboardViewModel
      return new OnboardViewModel();

      case 17: // com.base.app.ui.purchase.PurchaseVM
      // The billing manager comes from the same provider field that HiltBaseApplication reads in
      // onCreate().
      return new PurchaseVM((BillingManager) singletonCImpl.billingManagerProvider.get(),
          (RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 18: // com.base.app.ui.gemini_detect.stamp.detail.StampDetailVM
      return new StampDetailVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 19: // com.base.app.ui.search.SearchVM
      return new SearchVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 20: // app.settings.ui.SettingsViewModel
      return new SettingsViewModel((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 21: // feedback.FeedbackViewModel
      return new FeedbackViewModel();

      case 22: // com.base.app.ui.home.HomeVM
      return new HomeVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      case 23: // com.base.app.ui.catalogue.stamp.StampVM
      return new StampVM((RemoteRepository) singletonCImpl.remoteRepositoryProvider.get());

      // Thrown for an id outside 0 to 23, which ViewModelProviders never assigns.
      default: throw new AssertionError(id);
    }
  }
}
