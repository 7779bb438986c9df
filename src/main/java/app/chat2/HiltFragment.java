/*
 * Hilt injection base for the inbox fragment. On attach it creates a context wrapper and a lazily
 * built FragmentComponentManager, then injects the InBoxFragment once. The same wrapper is
 * returned by getContext and used to build layout inflaters, and the default view-model factory is
 * routed through Hilt. Subclasses must be InBoxFragment, since both onAttach overloads cast this
 * to it.
 */
package app.chat2;

import ai.braw.aichat.ui.InBoxFragment;
import ai.braw.common.base.fragment.BaseVmDbFragment;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseVmDbFragment<VM, DB> implements GeneratedComponentManager<Object> {

    /**
     * Hilt context wrapper around the host context, created once by ensureComponentManager and
     * returned by getContext.
     */
    public android.content.ContextWrapper componentManager;
    public boolean contextAttached;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that whichever onAttach overload runs first injects, and the other
     * skips.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            InBoxFragmentInjector injector = (InBoxFragmentInjector) generatedComponent();
            InBoxFragment fragment = (InBoxFragment) this;
            // The component sets the fragment's @Inject fields.
            injector.injectInBoxFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = componentManager;
        // Re-attaching to a different activity fails with IllegalStateException; a first attach,
        // with no wrapper yet, always passes.
        Preconditions.checkState(manager == null
                        || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            InBoxFragmentInjector injector = (InBoxFragmentInjector) generatedComponent();
            InBoxFragment fragment = (InBoxFragment) this;
            injector.injectInBoxFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check under componentLock stops two threads from each building one.
        if (generatedComponent == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no host context and contextAttached false, this returns null instead
        // of wrapping a null context.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // When this check returns true, getContext keeps returning the wrapper even after
            // super.getContext() becomes null.
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
