/*
 * Supplies Hilt component access to a data-binding view-model base activity. Construction
 * registers an ActivityInjector for when the context becomes available. A lazily created
 * ActivityComponentManager serves generatedComponent. The activity's default ViewModelProvider
 * factory is wrapped by Hilt's activity factory.
 */
package ai.braw.number.autoreply;

import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ai.braw.membership.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AutoReplySelectActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmDbActivity<VM, DB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AutoReplySelectActivity() {
        // Registration happens in the constructor, so the listener is in place before the
        // activity's context exists.
        addOnContextAvailableListener(new ActivityInjector(this, 16));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    // Created at most once per activity instance. The second null check inside
                    // componentManagerLock stops a racing thread from replacing a manager that
                    // another thread has already stored.
                    generatedComponentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
