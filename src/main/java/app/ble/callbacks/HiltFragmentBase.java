/*
 * Builds a fragment base on Hilt's FragmentComponentManager. The component is created lazily and
 * only once. The fragment's context is replaced by a component-aware wrapper that getContext,
 * inflated views and the ViewModel factory all see. Both onAttach overloads call initContext
 * before the one-time injection step, so the wrapper exists by the time generatedComponent is
 * first used. The injectionDone flag makes later attaches skip injection. The Activity overload
 * also rejects a reattach to an activity other than the one the existing wrapper belongs to.
 */
package app.ble.callbacks;

import ai.braw.aichat.ui.view.MeFragment;
import ai.braw.common.base.fragment.BaseVmDbFragment;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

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
public abstract class HiltFragmentBase<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmDbFragment<VM, DB> implements GeneratedComponentManager<Object> {
    /**
     * Assigned only inside initContext and only while it is null, so the first wrapper stays for
     * the fragment's lifetime.
     */
    public ContextWrapper componentManager;
    public boolean contextInitialized;
    public boolean injectionDone = false;
    /**
     * Volatile so that a thread which sees a non-null cache outside the lock also sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponentCache;
    public final Object lock = new Object();

    /**
     * 获取组件的缓存对象g
     * 如果缓存为空，则通过同步锁定创建一个新的g对象，并将当前HiltFragment作为参数传递给构造函数。
     * 然后调用g的b()方法获取组件对象并返回
     */
    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists, and the inner check stops two
        // threads that both saw null from building two managers.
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

    /**
     * 获取fragment上下文
     */
    @Override
    public final Context getContext() {
        // Returns null only when the base context is absent and the flag is false. Once
        // initContext has set the flag to true, the wrapper keeps being returned even after the
        // base context is gone.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContext();
            return this.componentManager;
        }
    }

    /**
     * 获取默认的ViewModelProviderFactory
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * 当fragment附加到activity时调用
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // 只执行一次注入
        if (!this.injectionDone) {
            this.injectionDone = true;
            // Both casts throw ClassCastException unless the component implements HiltEntryPoint
            // and the concrete fragment is a MeFragment.
            HiltEntryPoint hiltEntryPoint = (HiltEntryPoint) this.generatedComponent();
            MeFragment fragment = ((MeFragment) this);
        }
    }

    /**
     * afragment附加到指定的activity时调用
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is this activity; attaching a retained fragment to a new activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // 只执行一次注入
        if (!this.injectionDone) {
            this.injectionDone = true;
            HiltEntryPoint hiltEntryPoint = (HiltEntryPoint) this.generatedComponent();
            MeFragment fragment = ((MeFragment) this);
        }
    }

    /**
     * 克隆布局加载器，并返回以包装后的上下文克隆出的布局加载器
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a context wrapped around this fragment
        // rather than the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * 首次调用时为fragment创建上下文包装对象，并设置contextInitialized标志
     */
    public final void initContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is the library's "fix disabled" check, and getContext uses it to decide
            // whether to keep returning the wrapper after detach.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
