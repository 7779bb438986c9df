/*
 * Attaches a BaseDbActivity subclass to Hilt. The constructor registers an ActivityInjector with
 * the number 7. inject() runs its type checks once. generatedComponent() lazily builds a single
 * ActivityComponentManager, and the default ViewModel factory is Hilt's wrapper around the
 * superclass factory.
 */
package ai.braw.setting.ui.register;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.account.ActivityInjector;

import register.RegisterComponent;

public abstract class Hilt_RegisterActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDbActivity<VM, DB> implements GeneratedComponentManager<Object>{
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_RegisterActivity() {
  addOnContextAvailableListener(new ActivityInjector(this, 7));
  }

  /**
   * The method is not final, so a subclass may replace it. The injected flag makes only the first
   * call do the work.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      // No fields are injected; only the types are checked.
      RegisterComponent component = (RegisterComponent) generatedComponent();
      RegisterActivity activity = (RegisterActivity) this;
    }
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
    // Whether reached through inject() or directly, each call returns the component of the one
    // manager built above.
    return componentManager.generatedComponent();   }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());}
}
