/*
 * Does the same injection wiring as the plain upgrade activity, but on top of
 * BaseSubscribeActivityWrapper and with the callback built from the value 2. The constructor
 * registers that callback for when a context becomes available, and generatedComponent() creates
 * the activity component on first use. The view model factory goes through Hilt, with the
 * superclass factory as the fallback.
 */
package renreLor;

import ai.braw.common.base.vm.BaseViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import billing.BaseSubscribeActivityWrapper;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.subscribe.flow.InjectActivityCallback;

public abstract class Hilt_SubscribeUpgradeForGiftActivity<T extends BaseViewModel, B extends ViewDataBinding> extends BaseSubscribeActivityWrapper<T, B> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SubscribeUpgradeForGiftActivity() {
        addOnContextAvailableListener(new InjectActivityCallback(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // The field is checked once without the lock and again inside it, so concurrent first
        // calls still create only one manager; because the field is volatile, the unlocked read
        // sees a complete object.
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
