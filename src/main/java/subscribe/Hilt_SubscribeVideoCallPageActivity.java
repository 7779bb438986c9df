/*
 * Supplies this BaseSubscribeActivityWrapper subclass, passing T and B through, with a Hilt
 * component and view-model factory. The component manager is made lazily under a lock on first
 * request, and the constructor registers an injector that runs once the activity's context becomes
 * available.
 */
package subscribe;

import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;

import app.account.ActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import billing.BaseSubscribeActivityWrapper;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_SubscribeVideoCallPageActivity<T extends BaseViewModel, B extends ViewDataBinding> extends BaseSubscribeActivityWrapper<T, B> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: if two threads both see null, only the lock holder builds the
        // manager; the other re-tests and reuses it, and volatile publishes it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory keeps the superclass's as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_SubscribeVideoCallPageActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjector(this, 26));
    }
}
