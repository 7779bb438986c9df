/*
 * Provides a Hilt-managed fragment base whose attach step wraps the context and then injects a
 * field exactly once. The component is built lazily under a lock. The subclass's commonService
 * field is filled from the singleton component's provider. getContext, layout inflation and the
 * default ViewModel factory all go through the wrapped context and the Hilt factory.
 */
package app.ble.callbacks;

import ai.braw.common.base.fragment.BaseVmDbFragment;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityScopeImpl;
import app.network3.ApiService;
import android.content.ContextWrapper;
import androidx.databinding.ViewDataBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * HiltFragment基类
 */
public abstract class HiltInjectedFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmDbFragment<VM, DB> implements GeneratedComponentManager<Object> {

    public boolean contextInitialized;
    public final Object lock = new Object();
    public boolean injectionDone = false;
    public ContextWrapper componentManager;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentCache;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // initContext must run before inject, because inject reads the component, whose manager is
        // built around this fragment.
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Fails if the fragment was attached before to a different activity, since the cached
        // wrapper would point at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        // The double check under the lock keeps concurrent callers from building two component
        // managers.
        if (this.generatedComponentCache == null) {
            Object obj = this.lock;
            synchronized(obj) {
                if (this.generatedComponentCache == null) {
                    generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach this returns null unless the flag was already set; afterwards it
        // returns the same wrapper every time.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContext();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModel creation goes through Hilt's fragment factory, with the superclass
        // factory passed in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation then uses a context that resolves back to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    //首次调用时为fragment创建上下文包装对象，并设置contextInitialized标志
    public final void initContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    //该方法是为了实现fragment的依赖注入功能
    public final void inject() {
        // The flag is set before the component is read, so a second onAttach never repeats the
        // assignment.
        if (!this.injectionDone) {
            this.injectionDone = true;
            // Needs the component to be a FragmentEntryPoint and an ActivityScopeImpl and this
            // instance to be a MeFragment2, otherwise a cast throws. The ApiService comes from the
            // singleton component's commonService provider.
            FragmentEntryPoint hiltEntryPoint = (FragmentEntryPoint) this.generatedComponent();
            ((MeFragment2) this).commonService = (ApiService) ((ActivityScopeImpl) hiltEntryPoint).singletonComponent.commonService.get();
        }
    }
}
