/*
 * Wires this activity into Hilt. The constructor adds an ActivityInjector as a context-available
 * listener. generatedComponent creates one ActivityComponentManager per instance on first use and
 * returns its component. The ViewModel factory from BaseActivity is wrapped by Hilt's activity
 * factory.
 */
package ai.braw.aiphone.guide;

import ai.braw.common.base.activity.BaseActivity;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ai.braw.membership.ActivityInjector;

public abstract class Hilt_GuideActivity extends BaseActivity implements GeneratedComponentManager<Object> {
   public volatile ActivityComponentManager componentManager;

   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_GuideActivity() {
      this.addOnContextAvailableListener(new ActivityInjector(this, 6));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               // The volatile field and a second null check under componentManagerLock mean that
               // callers racing on the first call build only one manager, and later calls skip the
               // lock.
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
