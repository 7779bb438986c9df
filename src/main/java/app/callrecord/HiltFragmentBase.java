/*
 * Lets three fragments share Hilt wiring: a lazily built FragmentComponentManager, a context
 * wrapper around the host context, a Hilt view-model factory and a layout inflater bound to that
 * wrapper. Each onAttach overload calls super first, then creates the wrapper once and runs
 * injection once. getContext and onGetLayoutInflater rely on that wrapper afterwards. State is
 * shared through the wrapper, the injectable flag, the lazily created manager and the injected
 * flag.
 */
package app.callrecord;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt fragment base shared by three fragments. From the casts in injectOnce, variant 0 is
 * AiCallRecordFragment, 1 is CallRecordFragment, and any other value is TranscribedFragment.
 * Every other switch has identical branches, so variant only matters in injectOnce. There, a
 * variant that does not match the subclass throws ClassCastException.
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once from the attached host context by whichever injectContext method runs first;
     * every later call reuses it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled for the host context. When true,
     * getContext keeps returning the wrapper even after super.getContext() has become null.
     */
    public boolean injectable;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully published manager from
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Set before injection runs, so a second onAttach call skips it.
     */
    public boolean injected = false;
    /**
     * Final, so the variant chosen at construction holds for the instance's whole life.
     */
    public final int variant;

    public HiltFragmentBase(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object generatedComponent() {
        // Each call goes through componentManager, which builds the manager on first use.
        switch (variant) {
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    @Override
    public Context getContext() {
        switch (variant) {
            case 0:
                // When detached with the fix enabled, the fragment reports no context. Otherwise
                // the wrapper is built on demand and returned. Once built, it outlives detachment
                // when injectable is true.
                if (super.getContext() == null && !this.injectable) {
                    return null;
                }
                injectContextOne();
                return this.contextWrapper;
            case 1:
                if (super.getContext() == null && !this.injectable) {
                    return null;
                }
                injectContextTwo();
                return this.contextWrapper;
            default:
                if (super.getContext() == null && !this.injectable) {
                    return null;
                }
                injectContextThree();
                return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0:
                // Wraps the default factory in the Hilt fragment factory, so view models requested
                // through this fragment can receive injected dependencies.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (variant) {
            case 0: {
                LayoutInflater o = super.onGetLayoutInflater(bundle);
                // The inflater is cloned into a wrapper context tied to this fragment, so views it
                // inflates see this fragment's component and not only the activity's.
                return o.cloneInContext(FragmentComponentManager.createContextWrapper(o, this));
            }
            case 1: {
                LayoutInflater o = super.onGetLayoutInflater(bundle);
                return o.cloneInContext(FragmentComponentManager.createContextWrapper(o, this));
            }
            default: {
                LayoutInflater o = super.onGetLayoutInflater(bundle);
                return o.cloneInContext(FragmentComponentManager.createContextWrapper(o, this));
            }
        }
    }

    public final FragmentComponentManager componentManager() {
        switch (variant) {
            case 0:
                // Double-checked locking: the outer check avoids the lock once the manager exists,
                // and the inner check stops two threads that both saw null from each creating one.
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                // The field is shared by all branches, so one manager exists per fragment
                // instance.
                return this.componentManager;
            case 1:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
        }
    }

    /**
     * Called only from componentManager under lock; each call builds a new manager for this
     * fragment.
     */
    public final FragmentComponentManager createComponentManager() {
        switch (variant) {
            case 0:
                return new FragmentComponentManager(this);
            case 1:
                return new FragmentComponentManager(this);
            default:
                return new FragmentComponentManager(this);
        }
    }

    public final void injectContextOne() {
        // A non-null wrapper means the work is done, so repeat calls from getContext and both
        // onAttach overloads change nothing.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same host context the wrapper wraps, at the moment the
            // wrapper is made.
            this.injectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectContextTwo() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectContextThree() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * injected makes this run once, even though both onAttach overloads call it. getClass() throws
     * if generatedComponent() returned null.
     */
    public void injectOnce() {
        switch (variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // The component is cast to the injector interface for this variant, and this
                    // to the matching fragment class.
                    AiCallRecordFragmentInjector componentZero = (AiCallRecordFragmentInjector) generatedComponent();
                    AiCallRecordFragment fragmentZero = (AiCallRecordFragment) this;
                    componentZero.getClass();
                }
                break;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    CallRecordFragmentInjector componentOne = (CallRecordFragmentInjector) generatedComponent();
                    CallRecordFragment fragmentOne = (CallRecordFragment) this;
                    componentOne.getClass();
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    TranscribedFragmentInjector componentThree = (TranscribedFragmentInjector) generatedComponent();
                    TranscribedFragment fragmentThree = (TranscribedFragment) this;
                    componentThree.getClass();
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        switch (variant) {
            case 0:
                // Order here is super.onAttach, then the one-time wrapper, then the one-time
                // injection.
                super.onAttach(context);
                injectContextOne();
                injectOnce();
                break;
            case 1:
                super.onAttach(context);
                injectContextTwo();
                injectOnce();
                break;
            default:
                super.onAttach(context);
                injectContextThree();
                injectOnce();
                break;
        }
    }

    @Override
    public void onAttach(Activity context) {
        // This overload also rejects a reattach to a different activity before creating the
        // wrapper and injecting.
        int variant = this.variant;
        boolean z = true;
        switch (variant) {
            case 0: {
                super.onAttach(context);
                // contextWrapper is read before injectContext runs, so it reflects any earlier
                // attach.
                ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
                // The check passes on the first attach, when no wrapper exists yet, and on a later
                // attach whose activity is the one found behind the existing wrapper. A different
                // activity leaves z false, and checkState throws IllegalStateException.
                if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != context) {
                    z = false;
                }
                Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectContextOne();
                injectOnce();
                break;
            }
            case 1: {
                super.onAttach(context);
                ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
                if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != context) {
                    z = false;
                }
                Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectContextTwo();
                injectOnce();
                break;
            }
            default: {
                super.onAttach(context);
                ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
                if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != context) {
                    z = false;
                }
                Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectContextThree();
                injectOnce();
                break;
            }
        }
    }
}
