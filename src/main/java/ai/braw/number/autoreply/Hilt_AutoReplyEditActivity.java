/*
 * Hooks Hilt's activity component into a data-binding view-model base activity. A listener is
 * registered at construction for context availability. The component manager is built on first
 * request, under a lock. View-model creation goes through Hilt's activity factory wrapped around
 * the superclass default.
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

public abstract class Hilt_AutoReplyEditActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmDbActivity<VM, DB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AutoReplyEditActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 15));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read avoids synchronizing on every call. The locked re-read keeps the
        // manager unique when two threads race past the first null check.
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
        // The superclass factory is passed in as the delegate, so the result wraps the default
        // rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
