/*
 * Wires Hilt into the fragment lifecycle: on attach it builds a context wrapper once and injects
 * dependencies once, and it creates its component manager lazily on first request. The wrapper is
 * what getContext returns and what layout inflation is cloned over, so inflated views reach the
 * fragment's component. Injection takes the billing, ads and remote config objects from the
 * singleton component, which it reaches through the fragment component.
 */
package app.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;

import androidx.viewbinding.ViewBinding;

import com.base.app.ui.base.BaseFragment;
import com.base.app.ui.chat_ai.intro.IntroAIFragment;
import com.base.app.utility.ads.AdsManager;
import com.base.app.utility.billing.manager.BillingManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import config.RemoteConfig;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import viewmodel.BaseViewModel;

public abstract class HiltFragment<ViewBindingType extends ViewBinding, ViewModelType extends BaseViewModel> extends BaseFragment<ViewBindingType, ViewModelType> implements GeneratedComponentManager<Object> {

   public ViewComponentManager.FragmentContextWrapper hiltContextWrapper;
   public boolean needsContextWrapper;
   /**
    * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
    * other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public HiltFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A re-attach is accepted only for the same activity the existing wrapper was built on; a
      // different activity fails the state check.
      Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater over a context wrapper so the views it inflates can resolve the
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if(this.componentManager == null) {
         // The second null check inside the lock stops two threads that both passed the first
         // check from each building a manager.
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      // Built only once; later attaches reuse the first wrapper, and the activity check in
      // onAttach relies on that.
      if(this.hiltContextWrapper == null) {
         Context context = super.getContext();
         this.hiltContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void inject() {
      if(!this.injected) {
         // The flag is set first, so injection runs at most once per instance even though both
         // onAttach overloads call it.
         this.injected = true;
         IntroAIFragmentInjector injector = (IntroAIFragmentInjector) this.generatedComponent();
         // The cast requires this instance to be an IntroAIFragment; its fields are then assigned
         // through the BaseFragment type.
         BaseFragment fragment = (IntroAIFragment) this;
         SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
         fragment.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
         fragment.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
         fragment.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      // With no host context and needsContextWrapper false, null is returned instead of building a
      // wrapper around no context.
      if(super.getContext() == null && !this.needsContextWrapper) {
         return null;
      }
      this.initContextWrapper();
      return this.hiltContextWrapper;
   }
}
