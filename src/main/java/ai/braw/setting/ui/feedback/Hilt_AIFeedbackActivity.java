/*
 * Ties a BaseDbActivity subclass to Hilt. An ActivityInjector with the number 3 is registered when
 * the object is built, generatedComponent() lazily creates a single ActivityComponentManager and
 * delegates to it, and the ViewModel provider's default factory becomes Hilt's activity factory.
 */
package ai.braw.setting.ui.feedback;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.account.ActivityInjector;

public abstract class Hilt_AIFeedbackActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDbActivity<VM, DB> implements GeneratedComponentManager<Object>{
  public volatile ActivityComponentManager componentManager;
  /**
   * Final and created with the object, so every thread locks the same monitor.
   */
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_AIFeedbackActivity() {
  addOnContextAvailableListener(new ActivityInjector(this, 3));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // A second check is needed because another thread may have stored a manager between the
        // unlocked check and taking the lock.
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
