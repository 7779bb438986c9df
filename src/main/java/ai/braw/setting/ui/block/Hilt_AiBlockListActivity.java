/*
 * Gives a BaseDbActivity subclass access to Hilt's activity component. The constructor adds an
 * ActivityInjector with the number 2, one ActivityComponentManager is built lazily per activity,
 * and the default ViewModel factory is wrapped by Hilt's factory.
 */
package ai.braw.setting.ui.block;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.account.ActivityInjector;

public abstract class Hilt_AiBlockListActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDbActivity<VM, DB> implements GeneratedComponentManager<Object>{
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_AiBlockListActivity() {
  addOnContextAvailableListener(new ActivityInjector(this, 2));
  }

  @Override
  public final Object generatedComponent() {
    // Fast path: once the manager exists, calls skip the lock entirely and go straight to the
    // return.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) { // Double check
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    // Every call asks the same manager, so repeated calls on one activity reach the same
    // component.
    return componentManager.generatedComponent();   }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());}
}
