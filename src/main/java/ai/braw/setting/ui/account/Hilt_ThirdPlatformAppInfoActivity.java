/*
 * Adapts a BaseDbActivity subclass to Hilt. Construction registers an ActivityInjector with the
 * number 1, generatedComponent() creates the ActivityComponentManager once per instance and
 * returns its component, and the default ViewModel provider factory is routed through Hilt.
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

public abstract class Hilt_ThirdPlatformAppInfoActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseDbActivity<VM, DB>
        implements GeneratedComponentManager<Object> {
    /**
     * Written only inside the synchronized block. It is volatile so that the unlocked first null
     * check cannot see a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ThirdPlatformAppInfoActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 1));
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
        // Passing super's factory keeps the base class's factory as the fallback for any ViewModel
        // Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
