/*
 * Supplies Hilt wiring for a BaseVmDbActivity subclass: an ActivityInjector listener is added in
 * the constructor, the activity component is made lazily, and view models are created through
 * Hilt's activity factory.
 */
package ai.braw.aichat.ui.photo_trans;

import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ai.braw.membership.ActivityInjector;

public abstract class Hilt_CalsaToActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends
        BaseVmDbActivity<VM, DB> implements GeneratedComponentManager<Object> {
  /**
   * Read outside the lock, so volatile is needed for the unlocked null check to be sound.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CalsaToActivity() {
    // Runs after construction, once a context is available to the activity.
    addOnContextAvailableListener(new ActivityInjector(this, 1));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    // Every caller after the first reuses the same manager and its component.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
