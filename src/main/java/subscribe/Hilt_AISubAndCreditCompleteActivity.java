/*
 * Gives this BaseActivity subclass a Hilt component and view-model factory. The component manager
 * is built lazily under a lock the first time it is requested, and the constructor registers an
 * injector that runs when the activity's context becomes available.
 */
package subscribe;

import ai.braw.common.base.activity.BaseActivity;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.account.ActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_AISubAndCreditCompleteActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: after the first call no lock is taken; a thread that also saw
        // null re-tests inside the lock and reuses the existing manager.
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
        // Hilt's factory wraps the superclass's as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_AISubAndCreditCompleteActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjector(this, 21));
    }
}
