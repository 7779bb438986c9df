/*
 * Connects a BaseDbActivity subclass to Hilt's activity component. An ActivityInjector is
 * registered at construction with the number 0, the component manager is created lazily under a
 * lock, and ViewModels requested through the default provider go through Hilt's factory.
 */
package ai.braw.setting.ui.account;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.account.ActivityInjector;

public abstract class Hilt_RenameActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDbActivity<VM, DB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_RenameActivity() {
        // The listener runs when the activity's context becomes available, so it acts before the
        // constructor's caller can use the activity as a context.
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The lock stops two threads that both saw null from each creating a manager. The
            // inner check makes the second thread reuse the manager the first one stored.
            synchronized (componentManagerLock) {
                if (componentManager == null) { // Double check
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
