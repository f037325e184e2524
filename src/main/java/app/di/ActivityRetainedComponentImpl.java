package app.di;

import provider.CachedProvider;
import provider.InstanceProvider;

/**
 * Component living across configuration changes of an activity, one level below the singleton
 * component.
 */
public final class ActivityRetainedComponentImpl implements retained.RetainedComponent,
    dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.e_2,
    generated.ComponentMarker {
  public final ActivityRetainedComponentImpl self;

  public final SingletonComponentImpl singletonCImpl;

  public InstanceProvider activityRetainedBuilder;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
    this.self = this;
    this.singletonCImpl = singletonCImpl;

    // Called after both fields are set so the provider created there sees a complete component.
    initialize();
  }

  private void initialize() {
    // Wrapped in CachedProvider so every caller within this component gets the same
    // RetainedLifecycle.
    this.activityRetainedBuilder = CachedProvider.of(new ActivityRetainedBuilderProvider());
  }

}
