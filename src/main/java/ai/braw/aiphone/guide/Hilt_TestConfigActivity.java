/*
 * Lets a BaseVmDbActivity subclass, with view model type VM and binding type DB, take part in
 * Hilt. Construction registers an ActivityInjector to run once a context is available.
 * generatedComponent lazily creates the ActivityComponentManager, and
 * getDefaultViewModelProviderFactory returns Hilt's activity factory wrapping the superclass
 * default.
 */
package ai.braw.aiphone.guide;

import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ai.braw.membership.ActivityInjector;

public abstract class Hilt_TestConfigActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmDbActivity<VM, DB> implements GeneratedComponentManager<Object> {
   public volatile ActivityComponentManager componentManager;

   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_TestConfigActivity() {
      this.addOnContextAvailableListener(new ActivityInjector(this, 9));
   }

   @Override
   public final Object generatedComponent() {
      // The outer check avoids locking once the manager exists. The inner check, made while
      // holding the lock, stops two threads that both saw null from each building a manager.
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
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
