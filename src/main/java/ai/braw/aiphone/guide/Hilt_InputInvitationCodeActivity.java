/*
 * Generic Hilt base over BaseVmDbActivity that passes its VM and DB type parameters straight
 * through. The constructor adds an ActivityInjector listener that runs when a context becomes
 * available. generatedComponent lazily builds a single ActivityComponentManager and returns its
 * component. The default ViewModel factory is the superclass's, wrapped by Hilt's
 * DefaultViewModelFactories.
 */
package ai.braw.aiphone.guide;

import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ai.braw.membership.ActivityInjector;

public abstract class Hilt_InputInvitationCodeActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmDbActivity<VM, DB> implements GeneratedComponentManager<Object> {
   public volatile ActivityComponentManager componentManager;

   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_InputInvitationCodeActivity() {
      this.addOnContextAvailableListener(new ActivityInjector(this, 8));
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

      // Every call, the first included, delegates to the one manager stored in the field, so all
      // calls go through the same manager instance.
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
