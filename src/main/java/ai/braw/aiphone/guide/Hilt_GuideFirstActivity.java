/*
 * Hooks this activity into Hilt. The constructor adds an ActivityInjector, made from this activity
 * and a fixed int, as a context-available listener. generatedComponent builds the
 * ActivityComponentManager lazily, exactly once, and delegates to it.
 * getDefaultViewModelProviderFactory hands BaseActivity's factory to Hilt's
 * DefaultViewModelFactories for wrapping.
 */
package ai.braw.aiphone.guide;

import ai.braw.common.base.activity.BaseActivity;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ai.braw.membership.ActivityInjector;

public abstract class Hilt_GuideFirstActivity extends BaseActivity implements GeneratedComponentManager<Object> {
   public volatile ActivityComponentManager componentManager;

   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_GuideFirstActivity() {
      // Registered in the constructor so the listener is in place before the activity receives its
      // context.
      this.addOnContextAvailableListener(new ActivityInjector(this, 7));
   }

   @Override
   public final Object generatedComponent() {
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
