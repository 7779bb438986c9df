/*
 * Abstract base that adds Hilt injection to a data-binding activity. An injector registered in the
 * constructor runs when the activity gets its context. generatedComponent creates one
 * ActivityComponentManager and keeps it. The default ViewModel factory is wrapped so injected view
 * models come from Hilt.
 */
package ai.braw.contacts.ui;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import ai.braw.membership.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AiContactInfoActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDbActivity<VM, DB> implements GeneratedComponentManager<Object> {

    /**
     * volatile makes a manager published under the lock visible to threads that take the unlocked
     * null check.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_AiContactInfoActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor because ComponentActivity fires these listeners at the
        // start of onCreate, before any subclass onCreate code.
        addOnContextAvailableListener(new ActivityInjector(this, 12));
    }

    // Creates the component manager once, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory delegates to the superclass factory, passed in here, for view
        // models it does not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
