/*
 * Gives a fragment a wrapped context for Hilt and runs its one-time injection on attach. Both
 * onAttach overloads call ensureComponentManager and then injectOnce, so the wrapper exists before
 * injection runs. The Activity overload first tests that any wrapper already built belongs to the
 * same activity. getContext and onGetLayoutInflater hand out wrappers in place of the raw context,
 * and injected3 stops later attaches from injecting again.
 */
package app.callrecord;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends CallKeyPaddDialogBinding {
    public ViewComponentManager.FragmentContextWrapper componentManager2;
    public boolean disableGetContextFix;
    public boolean injected3 = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper object = this.componentManager2;
        // True when no wrapper exists yet or the existing one resolves to this same activity; the
        // flag and the message are passed to dn.i0_2.p.
        boolean bl2 = object == null || FragmentComponentManager.findActivity(object) == activity;
        dn.i0_2.p(bl2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectOnce();
    }

    public final void ensureComponentManager() {
        // Built once; later calls keep the wrapper made from the first base context.
        if (this.componentManager2 == null) {
            Context context = super.getContext();
            this.componentManager2 = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.disableGetContextFix = oe.b.q(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, this returns null unless disableGetContextFix is set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager2;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater afresh rather than reusing componentManager2.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void injectOnce() {
        if (!this.injected3) {
            this.injected3 = true;
            SendDisconnectedAction sendDisconnectedAction = (SendDisconnectedAction) generatedComponent();
            ChangeConfigState changeConfigState = (ChangeConfigState)this;
            // The component has nothing to inject here; only its presence is checked.
            sendDisconnectedAction.getClass();
        }
    }
}
