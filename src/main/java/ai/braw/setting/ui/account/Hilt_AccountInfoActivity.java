/*
 * Hooks a BaseDbActivity subclass into Hilt's activity component. The constructor registers an
 * ActivityInjector from the membership package, generatedComponent() builds one
 * ActivityComponentManager per activity on first use and returns its component, and the default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package ai.braw.setting.ui.account;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import ai.braw.membership.ActivityInjector;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AccountInfoActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseDbActivity<VM, DB>
        implements GeneratedComponentManager<Object> {
    /**
     * Null until the first generatedComponent() call. It is volatile so that a thread that reads
     * it as non-null also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AccountInfoActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 29));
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
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the ViewModels it knows about and hands every other request to
        // the superclass factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
