/*
 * Adds Hilt wiring to a plain BaseActivity without view-model or binding type parameters. The
 * constructor registers an ActivityInjector, built with this activity and 5, to run once a context
 * is available. generatedComponent lazily makes one ActivityComponentManager and forwards to it.
 * The default ViewModel factory is Hilt's activity factory wrapping the superclass one.
 */
package ai.braw.aiphone;

import ai.braw.common.base.activity.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import ai.braw.membership.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_StartActivity extends BaseActivity
        implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Starts false; this class never changes it.
     */
    public boolean injected = false;

    public Hilt_StartActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 5));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        // This class never resets the field to null, so once the check above has run it holds a
        // manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
