package app.ble.callbacks;

import ai.braw.common.base.fragment.BaseVmDbFragment;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c1_2;

import app.di.ActivityScopeImpl;
import app.network3.ApiService;
import dn.i0_2;

/**
 * HiltFragment基类
 */
public abstract class HiltInjectedFragment<VM extends BaseViewModel, DB extends androidx.databinding.k_2> extends BaseVmDbFragment<VM, DB> implements dl.b {

    public boolean contextInitialized;
    public final Object lock = new Object();
    public boolean injectionDone = false;
    public dagger.hilt.android.internal.managers.i_2 componentManager;
    public volatile dagger.hilt.android.internal.managers.g generatedComponentCache;

    @Override
    public final void onAttach(Context context) {
        // Both attach overloads run initContext then inject. The injectionDone guard means only
        // the first one injects.
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.i_2 contextWrapper = this.componentManager;
        // Attaching again with a different activity is rejected by this check.
        i0_2.p(contextWrapper == null || dagger.hilt.android.internal.managers.g.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    @Override
    public final Object b() {
        // Double-checked locking on a volatile field, so a single holder instance is created even
        // if calls race.
        if (this.generatedComponentCache == null) {
            Object obj = this.lock;
            synchronized(obj) {
                if (this.generatedComponentCache == null) {
                    generatedComponentCache = new dagger.hilt.android.internal.managers.g(this);
                }
            }
        }

        return this.generatedComponentCache.b();
    }

    @Override
    public final Context getContext() {
        // Returns null only before attachment. After that it always returns componentManager, not
        // the host context.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContext();
            return this.componentManager;
        }
    }

    @Override
    public final c1_2 getDefaultViewModelProviderFactory() {
        return i0_2.b0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.i_2(inflater, this));
    }

    //首次调用时为fragment创建上下文包装对象，并设置contextInitialized标志
    public final void initContext() {
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.i_2(super.getContext(), this);
            this.contextInitialized = oe.b.q(super.getContext());
        }
    }

    //该方法是为了实现fragment的依赖注入功能
    public final void inject() {
        // The flag is set first, so a second attach skips injection. The cast means only a
        // MeFragment2 instance can get through without a ClassCastException.
        if (!this.injectionDone) {
            this.injectionDone = true;
            FragmentEntryPoint hiltEntryPoint = (FragmentEntryPoint) this.b();
            ((MeFragment2) this).viewModelFactory = (ApiService) ((ActivityScopeImpl) hiltEntryPoint).singletonComponent.apiServiceProvider.get();
        }
    }
}
