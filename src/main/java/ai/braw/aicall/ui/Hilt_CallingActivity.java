/*
 * Lazily creates one Hilt component manager for the calling screen, with its binding fixed to
 * CallingBinding, and routes default view-model creation through Hilt's activity factory.
 */
package ai.braw.aicall.ui;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.base.vm.BaseViewModel;
import android.app.Activity;
import androidx.lifecycle.ViewModelProvider;
import app.binding.CallingBinding;
import app.callrecord.HiltInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of CallingActivity (what the Hilt processor generates for an @AndroidEntryPoint activity):
 * case 3 of app.callrecord.HiltInjector injects it once its context is available.
 */
public abstract class Hilt_CallingActivity extends BaseDbActivity<BaseViewModel, CallingBinding>
        implements GeneratedComponentManager<Object> {
    /**
     * Stays null until generatedComponent first runs. It is volatile so that the unlocked check
     * sees a manager set by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The listener is queued at construction so that injection runs as soon as the activity gains
     * a context.
     */
    public Hilt_CallingActivity() {
        addOnContextAvailableListener(new HiltInjector(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The field is checked again under the lock so that threads racing past the first
                // check build one manager, not two.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models Hilt knows come from Hilt's factory; any other falls back to the superclass
        // factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
