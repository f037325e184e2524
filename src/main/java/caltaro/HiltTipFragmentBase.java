/*
 * Base for Hilt-injected tip fragments. On attach it wraps the host context in a Hilt fragment
 * context, lazily builds the fragment's component, and copies three manager objects from the
 * singleton component into BaseFragment fields. Both onAttach overloads call the superclass first,
 * then initComponentContext, then inject. Context lookup, layout inflation and view-model creation
 * go through Hilt helpers, so they see the wrapped context and the Hilt factory.
 */
package caltaro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import com.base.app.ui.base.BaseFragment;
import com.base.app.ui.scan.setup.CaltaRoTipFragment;
import com.base.app.utility.ads.AdsManager;
import com.base.app.utility.billing.manager.BillingManager;

import config.RemoteConfig;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import viewmodel.BaseViewModel;

public abstract class HiltTipFragmentBase <ViewBindingType extends ViewBinding, ViewModelType extends BaseViewModel> extends BaseFragment<ViewBindingType, ViewModelType> implements GeneratedComponentManager<Object> {
  /**
   * Created once by initComponentContext and afterwards returned by getContext in place of the
   * plain host context.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Holds the FragmentGetContextFix result. When true, getContext keeps returning the wrapper
   * after the superclass context has become null.
   */
  public boolean contextFromParent;

  /**
   * Volatile so that the double-checked locking in generatedComponent hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Makes inject a one-time step, even though attach can happen more than once.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // The check passes on the first attach or when the activity behind the existing wrapper is the
    // same one. Any other activity fails checkState with IllegalStateException.
    boolean found = componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        found,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a Hilt context wrapper, so views inflated for this fragment resolve
    // through its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked test avoids the lock once the manager is set, and the
    // locked test prevents two managers being created.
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
    // Wraps the inherited factory so that Hilt view models are built by Hilt, with the default
    // factory as the base.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    // The wrapper is built only on the first call; later attaches keep it, which is why
    // onAttach(Activity) verifies that the activity is unchanged.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Fills the singleton-scoped managers of the base fragment once.
  public final void inject() {
    if (!injected) {
      injected = true;
      // The component must also be a FragmentComponentImpl, because that cast below is what
      // exposes the singleton component's providers.
      TipFragment_GeneratedInjector injector = (TipFragment_GeneratedInjector) generatedComponent();
      // Throws ClassCastException unless the runtime class is CaltaRoTipFragment.
      BaseFragment fragment = (CaltaRoTipFragment) this;
      SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
      // Each manager comes from a provider on the singleton component and is stored in a
      // BaseFragment field.
      fragment.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
      fragment.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
      fragment.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Before attach there is no context unless it is taken from the parent.
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }
    // If getContext is called before onAttach while a superclass context exists, the wrapper is
    // built here on demand.
    initComponentContext();
    return componentContext;
  }
}
