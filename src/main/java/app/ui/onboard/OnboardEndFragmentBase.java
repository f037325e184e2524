/*
 * Wires OnboardEndFragment into its Hilt fragment component. On either onAttach overload,
 * ensureComponentManager wraps the host context once, then injectIfNeeded fetches the component
 * and copies billing, ads and remote-config objects into the BaseFragment fields. The order
 * matters because injection reaches the component through generatedComponent. getContext and
 * onGetLayoutInflater hand out the wrapped context so inflated views see the component, and the
 * ViewModel factory is routed through Hilt. The component manager is created lazily under
 * componentLock and shared by all these paths.
 */
package app.ui.onboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.base.app.ui.base.BaseFragment;
import com.base.app.ui.onboard.OnboardEndFragment;
import com.base.app.utility.ads.AdsManager;
import com.base.app.utility.billing.manager.BillingManager;

import dagger.hilt.internal.GeneratedComponentManager;

import config.RemoteConfig;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import viewmodel.BaseViewModel;

public abstract class OnboardEndFragmentBase
        <ViewBindingType extends ViewBinding, ViewModelType extends BaseViewModel>
        extends BaseFragment<ViewBindingType, ViewModelType>
        implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built once and returned by getContext; non-null means the
     * fragment has attached before.
     */
    public ContextWrapper componentContext;

    /**
     * When true, getContext keeps returning componentContext even after super.getContext() has
     * become null.
     */
    public boolean hasParentContext;

    /**
     * volatile so the unlocked first check in generatedComponent never sees a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A second attach must be to the same activity; otherwise componentContext would still
        // wrap the old one, so checkState throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            // super.getContext() is used because this class's getContext calls back into this
            // method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
              this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Field injection of the shared singletons, done once.
            OnboardEndFragment_GeneratedInjector injector = (OnboardEndFragment_GeneratedInjector) generatedComponent();
            // This cast throws ClassCastException unless the instance is an OnboardEndFragment.
            BaseFragment fragment = (OnboardEndFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
            fragment.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
            fragment.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the flag unset: behave like a plain fragment and return null instead of
        // the stale wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }
}
