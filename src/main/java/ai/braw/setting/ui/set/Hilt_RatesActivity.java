/*
 * Joins a BaseDbActivity subclass to Hilt. Construction adds an ActivityInjector with the number
 * 12, generatedComponent() lazily creates one ActivityComponentManager and returns its component,
 * and the ViewModel provider's default factory is replaced by Hilt's wrapper.
 */
package ai.braw.setting.ui.set;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.account.ActivityInjector;

public abstract class Hilt_RatesActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDbActivity<VM, DB> implements GeneratedComponentManager<Object>{
  /**
   * Holds the one manager for this activity. It is written under the lock and read through
   * volatile.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_RatesActivity() {
  addOnContextAvailableListener(new ActivityInjector(this, 12));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) { // Double check
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager.generatedComponent();   }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is kept as the delegate for ViewModels Hilt does not create.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());}
}
