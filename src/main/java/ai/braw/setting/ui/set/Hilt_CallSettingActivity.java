/*
 * Couples a BaseDbActivity subclass to Hilt's activity component. The constructor registers an
 * ActivityInjector with the number 10, one ActivityComponentManager is built lazily behind
 * double-checked locking, and default ViewModel creation goes through Hilt's factory.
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

public abstract class Hilt_CallSettingActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDbActivity<VM, DB> implements GeneratedComponentManager<Object>{
  public volatile ActivityComponentManager componentManager;
  /**
   * The dedicated lock object keeps this synchronization separate from any locking on the activity
   * itself.
   */
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_CallSettingActivity() {
  addOnContextAvailableListener(new ActivityInjector(this, 10));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Without this recheck, two racing threads could each create a manager and hand out
        // different components.
        if (componentManager == null) { // Double check
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager.generatedComponent();   }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());}
}
