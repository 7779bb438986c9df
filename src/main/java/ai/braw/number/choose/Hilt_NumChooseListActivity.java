/*
 * Attaches Hilt's activity component to a data-binding view-model base activity. The constructor
 * queues an ActivityInjector to run when the context is available. generatedComponent creates one
 * ActivityComponentManager on first use and delegates to it. View models are obtained through
 * Hilt's activity factory, which wraps the superclass default.
 */
package ai.braw.number.choose;

import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ai.braw.membership.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NumChooseListActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmDbActivity<VM, DB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_NumChooseListActivity() {
        // The listener is added before onCreate, because context-available listeners added later
        // are not called for the current creation.
        addOnContextAvailableListener(new ActivityInjector(this, 18));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps a single manager even if generatedComponent is called from
        // several threads at once.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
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
