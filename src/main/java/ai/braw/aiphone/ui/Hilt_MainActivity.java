/*
 * Connects a BaseVmDbActivity, generic in VM and DB, to Hilt. An ActivityInjector built from this
 * activity and a fixed int is added as a context-available listener. The ActivityComponentManager
 * is created on the first generatedComponent call and reused after that, and the default ViewModel
 * factory is wrapped by Hilt.
 */
package ai.braw.aiphone.ui;

import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ai.braw.membership.ActivityInjector;

public abstract class Hilt_MainActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmDbActivity<VM, DB> implements GeneratedComponentManager<Object> {
   public volatile ActivityComponentManager componentManager;

   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_MainActivity() {
      this.addOnContextAvailableListener(new ActivityInjector(this, 10));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is fetched on each call and passed to Hilt's wrapper as its
      // delegate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
