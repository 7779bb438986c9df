/*
 * Gives the activity its Hilt component and view-model factory: the component manager is built on
 * first request and reused after that, and ViewModels come from Hilt's activity factory layered
 * over the base one.
 */
package ai.braw.aicall.record;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.base.vm.BaseViewModel;
import android.app.Activity;
import androidx.lifecycle.ViewModelProvider;
import app.binding.CallPanelBinding;
import app.callrecord.HiltInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of CallRecordPersonInfoActivity (what the Hilt processor generates for an @AndroidEntryPoint activity):
 * case 0 of app.callrecord.HiltInjector injects it once its context is available.
 */
public abstract class Hilt_CallRecordPersonInfoActivity extends BaseDbActivity<BaseViewModel, CallPanelBinding>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CallRecordPersonInfoActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new HiltInjector(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock stops two racing threads from each building a
                // manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
