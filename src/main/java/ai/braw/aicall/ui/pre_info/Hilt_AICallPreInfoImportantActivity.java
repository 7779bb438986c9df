/*
 * Keeps one Hilt component manager per important-info screen, created on the first
 * generatedComponent call, and puts Hilt's activity factory in front of the default view-model
 * factory, with VM and DB generic.
 */
package ai.braw.aicall.ui.pre_info;

import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.common.base.vm.BaseViewModel;
import android.app.Activity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import app.callrecord.HiltInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of AICallPreInfoImportantActivity (what the Hilt processor generates for an @AndroidEntryPoint activity):
 * case 8 of app.callrecord.HiltInjector injects it once its context is available.
 */
public abstract class Hilt_AICallPreInfoImportantActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmDbActivity<VM, DB>
        implements GeneratedComponentManager<Object> {
    /**
     * Null before the first component request. Volatile lets the first, lock-free check read a
     * value another thread stored.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Queued while the activity is constructed, so injection starts as soon as a context is
     * available.
     */
    public Hilt_AICallPreInfoImportantActivity() {
        addOnContextAvailableListener(new HiltInjector(this, 8));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Under the lock, only a caller that still sees null builds the manager, which
                // keeps it to one instance.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt builds the view models it provides; others go to the inherited default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
