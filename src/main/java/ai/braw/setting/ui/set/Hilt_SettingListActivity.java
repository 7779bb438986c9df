/*
 * Hooks a BaseDbActivity subclass up to Hilt. It registers an ActivityInjector with the number 14
 * when constructed, creates a single ActivityComponentManager lazily via double-checked locking,
 * and sets Hilt's factory as the default ViewModel provider factory.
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

public abstract class Hilt_SettingListActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDbActivity<VM, DB> implements GeneratedComponentManager<Object>{
  /**
   * Volatile field set once under componentManagerLock. It is read without locking on the fast
   * path.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_SettingListActivity() {
  addOnContextAvailableListener(new ActivityInjector(this, 14));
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
    // Hilt's factory wraps the superclass factory and falls back to it for ViewModels outside
    // Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());}
}
