/*
 * Wires Hilt injection into BaseFragment subclasses. On attach it wraps the host context in a
 * component-aware wrapper, then fills billingManager, adsManager and remoteConfig once from the
 * singleton component. The fragment component is created lazily under a lock. The same wrapper
 * backs getContext and the layout inflater, so views inflated by the fragment see the injected
 * context. ViewModels are created through Hilt's fragment factory.
 */
package app.coin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import config.RemoteConfig;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import viewmodel.BaseViewModel;

import com.base.app.ui.base.BaseFragment;
import com.base.app.utility.ads.AdsManager;
import com.base.app.utility.billing.manager.BillingManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableBaseFragment<ViewBindingType extends ViewBinding, ViewModelType extends BaseViewModel>
        extends BaseFragment<ViewBindingType, ViewModelType> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails here, because the wrapper built on first
        // attach still points at the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // initContextWrapper must run first, since later getContext calls read through the
        // wrapper.
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a Hilt-aware wrapper so that inflated views get the injected
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second null check inside the lock stops two threads from each creating
        // one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            // getContext checks this stored flag when the base context is null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // The flag is set before injecting, so repeated onAttach calls inject at most once.
            injected = true;
            CoinFragmentInjector injector = (CoinFragmentInjector) generatedComponent();
            // The injected fields are declared on the BaseFragment class; any subclass gets them
            // filled.
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            this.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
            this.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
            this.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when the base context is absent and the flag is false; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
