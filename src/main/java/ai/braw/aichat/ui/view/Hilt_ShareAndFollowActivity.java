/*
 * Gives a view-model and data-binding activity base its Hilt plumbing. An ActivityInjector made
 * with this activity and 4 is registered to run when the context becomes available. A single
 * ActivityComponentManager is built lazily and serves generatedComponent. The default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package ai.braw.aichat.ui.view;

import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import ai.braw.membership.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ShareAndFollowActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseVmDbActivity<VM, DB> implements GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ShareAndFollowActivity() {
    addOnContextAvailableListener(new ActivityInjector(this, 4));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a manager.
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
