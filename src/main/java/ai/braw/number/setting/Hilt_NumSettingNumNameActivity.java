/*
 * Adds Hilt injection support to a plain BaseActivity subclass. An ActivityInjector listener is
 * queued in the constructor, the activity component manager is created once on the first
 * generatedComponent call and reused after, and the default view-model factory passes through
 * Hilt.
 */
package ai.braw.number.setting;

import ai.braw.common.base.activity.BaseActivity;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import ai.braw.membership.ActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NumSettingNumNameActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_NumSettingNumNameActivity() {
        // The injector is attached as a listener and runs only when the activity's context becomes
        // available, not while the object is being constructed.
        addOnContextAvailableListener(new ActivityInjector(this, 24));
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        // Fast path: once the manager is set, every call reads the volatile field and returns
        // without taking the lock.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
