package factories;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The view-model factories of the app's activities and fragments: the component's factory builds
 * the view models it has keys for, the given default factory builds the others.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory activityFactory(ComponentActivity activity,
            ViewModelProvider.Factory defaultFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, defaultFactory);
    }

    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment,
            ViewModelProvider.Factory defaultFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, defaultFactory);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment,
            ViewModelProvider.Factory defaultFactory) {
        return fragmentFactory(fragment, defaultFactory);
    }
}
