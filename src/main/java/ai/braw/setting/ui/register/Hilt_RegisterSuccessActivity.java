/*
 * Connects a plain BaseActivity, with no ViewModel or binding type parameters, to Hilt. The
 * constructor registers an ActivityInjector with the number 8, generatedComponent() builds one
 * ActivityComponentManager on demand, and the default ViewModel factory is wrapped by Hilt's.
 */
package ai.braw.setting.ui.register;

import ai.braw.common.base.activity.BaseActivity;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.account.ActivityInjector;

public abstract class Hilt_RegisterSuccessActivity extends BaseActivity implements GeneratedComponentManager<Object>{
  /**
   * Null before the first request. Volatile publication lets the unlocked check trust a non-null
   * value.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_RegisterSuccessActivity() {
  addOnContextAvailableListener(new ActivityInjector(this, 8));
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());}
}
