/*
 * Wires a BaseDbActivity subclass into Hilt. It registers an ActivityInjector with the number 5 at
 * construction, lazily creates one ActivityComponentManager guarded by double-checked locking, and
 * wraps the default ViewModel factory with Hilt's activity factory.
 */
package ai.braw.setting.ui.notification;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.account.ActivityInjector;

public abstract class Hilt_NotificationSetActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
    extends BaseDbActivity<VM, DB>
    implements GeneratedComponentManager<Object>{
  /**
   * Volatile, so the manager published inside the synchronized block is visible to the unlocked
   * null check in other threads.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_NotificationSetActivity() {
  addOnContextAvailableListener(new ActivityInjector(this, 5));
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
    // The manager is built from this activity, so the component returned belongs to this instance
    // alone.
    return componentManager.generatedComponent();   }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());}
}
