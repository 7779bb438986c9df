/*
 * Adds Hilt injection support to a BaseVmDbActivity subclass, forwarding its view-model and
 * binding type parameters unchanged. The constructor queues an ActivityInjector listener,
 * generatedComponent creates one ActivityComponentManager per instance on first request, and view
 * models from the default provider are built through a Hilt-aware factory.
 */
package ai.braw.number.setting;

import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ai.braw.membership.ActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NumSettingVoicemailGreetingActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmDbActivity<VM, DB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile because the first null check in generatedComponent runs without the lock; it stays
     * null until that method first runs.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_NumSettingVoicemailGreetingActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 27));
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final, so subclasses keep the Hilt-aware factory; the superclass's default factory is
        // passed in as the delegate it wraps rather than discarded.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
