/*
 * Sits between the singleton and activity components: it keeps the singleton component, builds a
 * new ActivityComponentImpl for each activity instance, and exposes one retained lifecycle object.
 * The lifecycle provider is set by initialize() inside the constructor, so
 * getActivityRetainedLifecycle() works as soon as construction finishes.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import provider.CachedProvider;
import provider.InstanceProvider;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  public final ActivityRetainedComponentImpl self;

  public final SingletonComponentImpl singletonCImpl;

  public InstanceProvider retainedLifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
    this.self = this;
    this.singletonCImpl = singletonCImpl;

    // Must run in the constructor; before it, retainedLifecycleProvider is null and
    // getActivityRetainedLifecycle() would throw NullPointerException.
    initialize();
  }

  private void initialize() {
    // RetainedLifecycleProvider makes a new RetainedLifecycleImpl on each get(), so whether
    // callers share one lifecycle rests on the CachedProvider wrapper.
    this.retainedLifecycleProvider = CachedProvider.of(new RetainedLifecycleProvider());
  }

  /** Builds the component of one activity instance. */
  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        return this;
      }

      @Override
      public ActivityComponentImpl build() {
        // Each build() passes this retained component as the parent, so activity components built
        // here share its lifecycle provider.
        return new ActivityComponentImpl(singletonCImpl, ActivityRetainedComponentImpl.this);
      }
    };
  }

  /** The lifecycle that is cleared when the activity finishes for good. */
  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
  }

}
