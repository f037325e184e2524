/*
 * Application-wide component: it keeps the three modules it was built with and one provider field
 * per app-wide binding, each a CachedProvider around a SwitchingProvider whose id picks what to
 * build. The constructor must assign the modules before initialize() fills the provider fields.
 * Callers such as HiltBaseApplication read those fields directly. It also builds the
 * ActivityRetainedComponentImpl instances below it.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

import appmodule.AppModule;
import datamodule.DataModule;
import provider.CachedProvider;
import provider.InstanceProvider;

public final class SingletonComponentImpl implements ApplicationInjector, SingletonComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
  public final SingletonComponentImpl self;

  public final AppModule appModule;

  public final ApplicationContextModule applicationContextModule;

  public final DataModule dataModule;

  /**
   * Id 0; HiltBaseApplication casts this provider's result to BillingManager.
   */
  public InstanceProvider billingManagerProvider;

  public InstanceProvider adsManagerProvider;

  public InstanceProvider remoteConfigProvider;

  /**
   * Id 4, the Room database that id 3 reads its DAOs from.
   */
  public InstanceProvider appDatabaseProvider;

  /**
   * Id 3; its value is built from two DAOs taken from appDatabaseProvider.
   */
  public InstanceProvider localRepositoryProvider;

  public InstanceProvider coroutineDispatchersProvider;

  public InstanceProvider aesDecryptorProvider;

  /**
   * Id 8; it needs aesDecryptorProvider and the application context.
   */
  public InstanceProvider retrofitProvider;

  /**
   * Id 7; it is created from the Retrofit instance of retrofitProvider.
   */
  public InstanceProvider apiServiceProvider;

  /**
   * Id 5; a get() on it calls into ids 6 and 7, and id 7 in turn calls 8, which calls 9.
   */
  public InstanceProvider remoteRepositoryProvider;

  public InstanceProvider serviceManagerProvider;

  public SingletonComponentImpl(AppModule appModule, ApplicationContextModule applicationContextModule,
      DataModule dataModule) {
    this.self = this;
    this.appModule = appModule;
    this.applicationContextModule = applicationContextModule;
    this.dataModule = dataModule;
    // Runs after the modules are assigned because SwitchingProvider reads applicationContextModule when a
    // binding is first requested.
    initialize();
  }

  /**
   * SwitchingProvider reads the other provider fields only inside its get(), not in its
   * constructor. The assignment order below, id 4 before id 3 and ids 9 to 7 before id 5,
   * therefore has no effect as long as nothing calls get() before initialize() returns.
   */
  private void initialize() {
    this.billingManagerProvider = CachedProvider.of(new SwitchingProvider(this, 0));
    this.adsManagerProvider = CachedProvider.of(new SwitchingProvider(this, 1));
    // Id 2 builds a RemoteConfig, which is what callers of remoteConfigProvider cast its result to.
    this.remoteConfigProvider = CachedProvider.of(new SwitchingProvider(this, 2));
    this.appDatabaseProvider = CachedProvider.of(new SwitchingProvider(this, 4));
    this.localRepositoryProvider = CachedProvider.of(new SwitchingProvider(this, 3));
    this.coroutineDispatchersProvider = CachedProvider.of(new SwitchingProvider(this, 6));
    this.aesDecryptorProvider = CachedProvider.of(new SwitchingProvider(this, 9));
    this.retrofitProvider = CachedProvider.of(new SwitchingProvider(this, 8));
    this.apiServiceProvider = CachedProvider.of(new SwitchingProvider(this, 7));
    this.remoteRepositoryProvider = CachedProvider.of(new SwitchingProvider(this, 5));
    this.serviceManagerProvider = CachedProvider.of(new SwitchingProvider(this, 10));
  }

  /** The app binds no @DisableFragmentGetContextFix flag. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /** Builds the retained component of an activity (one per activity across configuration changes). */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ActivityRetainedComponentImpl build() {
        // Each build() makes a new retained component, and all of them share this singleton
        // component.
        return new ActivityRetainedComponentImpl(SingletonComponentImpl.this);
      }
    };
  }

}
