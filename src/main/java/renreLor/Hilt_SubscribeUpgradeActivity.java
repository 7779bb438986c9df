/*
 * Hooks a subscription activity into Hilt dependency injection. The constructor registers an
 * InjectActivityCallback, built from this activity and the value 1, to run once a context becomes
 * available. generatedComponent() hands out the activity's component, and
 * getDefaultViewModelProviderFactory() lets Hilt supply view models while keeping the superclass
 * factory as the fallback.
 */
package renreLor;

import ai.braw.common.base.vm.BaseViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import billing.BaseSubscribeActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.subscribe.flow.InjectActivityCallback;

/**
 * The manager is created lazily in generatedComponent(), once per activity instance, on first use.
 */
public abstract class Hilt_SubscribeUpgradeActivity<T extends BaseViewModel, B extends ViewDataBinding> extends BaseSubscribeActivity<T, B> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread reading it outside the lock sees either null or a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SubscribeUpgradeActivity() {
        addOnContextAvailableListener(new InjectActivityCallback(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check keeps later calls lock-free, and the second
        // check under componentLock stops two threads that race on the first call from each
        // creating a manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
