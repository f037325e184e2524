package builder;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewModelProviders;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builds the view-model component (app.di.ViewModelProviders) each time a keyed view model is
 * created. The app's view models take neither the SavedStateHandle nor the lifecycle, so neither
 * is kept.
 */
public final class ViewModelComponentBuilder
        implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;
    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    public ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl,
            ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // The handle is not stored, so no view model built here receives a SavedStateHandle.
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // Ignored as well; returning this keeps the chained builder calls working.
        return this;
    }

    @Override
    public ViewModelProviders build() {
        // Every build makes a new ViewModelProviders over the same singleton and activity-retained
        // components.
        return new ViewModelProviders(singletonCImpl, activityRetainedCImpl);
    }
}
