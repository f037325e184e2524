/*
 * Base Application that owns the singleton component and, on the first onCreate(), copies three
 * singletons from it into fields of MainApplication. The component comes from
 * ApplicationComponentManager through a supplier that passes this application into
 * ApplicationContextModule.
 */
package app.di;

import android.app.Application;

import com.base.app.MainApplication;
import com.base.app.utility.ads.AdsManager;
import com.base.app.utility.billing.manager.BillingManager;

import appmodule.AppModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import datamodule.DataModule;
import config.RemoteConfig;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
          () -> new SingletonComponentImpl(new AppModule(), new ApplicationContextModule(this), new DataModule()));
  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag stops a repeated onCreate() call from fetching and assigning the fields again.
    if (!injected) {
      injected = true;
      ApplicationInjector component = ((ApplicationInjector) generatedComponent());
      // The cast requires the running subclass to be MainApplication; any other subclass throws
      // ClassCastException here.
      MainApplication application = (MainApplication) this;
      SingletonComponentImpl singletonComponent = (SingletonComponentImpl) component;
      application.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
      application.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
      application.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
    }
    // Runs after the fields are set, so subclass code after super.onCreate() sees them filled.
    super.onCreate();
  }
}
