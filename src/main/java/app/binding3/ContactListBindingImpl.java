package app.binding3;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.indexrv.IndexableLayout;
import ai.braw.contacts.ui.ContactVm;
import ai.braw.contacts.view.AllowContactPermissionView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.k_2;
import androidx.lifecycle.x_2;

import app.binding.ViewRootHolder;
import app.views.ViewFinder;

import com.aiphone.secondphonenumber.R;

import app.di.f_2;

public final class ContactListBindingImpl extends ContactPermissionBinding {
    /**
     * Slot 5 is filled from the included partial_contact_choose_from_to layout, registered under
     * slot 1. The constructor casts views[5] to AnimationListener, so index 5 and this
     * registration must change together.
     */
    public static final f_2 includes;
    /**
     * Slots 2 to 4 and 6 to 10 come from view ids. Slots 0 and 1 are the root RelativeLayout and
     * LinearLayout, and slot 5 is the include, giving 11 slots in all.
     */
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags = -1L;

    static {
        f_2 layoutMap = new f_2(11);
        includes = layoutMap;
        layoutMap.H(1, new int[]{5}, new int[]{R.layout.partial_contact_choose_from_to}, new String[]{"partial_contact_choose_from_to"});
        SparseIntArray idMap = new SparseIntArray();
        viewIdToIndex = idMap;
        idMap.put(R.ViewIds.noContactPermissionLl, 2);
        viewIdToIndex.put(R.ViewIds.emptyContactPermissionLl, 3);
        viewIdToIndex.put(R.ViewIds.simpleEmptyContactPermissionLl, 4);
        viewIdToIndex.put(R.ViewIds.backTb, 6);
        viewIdToIndex.put(R.ViewIds.searchBannerTv, 7);
        viewIdToIndex.put(R.ViewIds.searchTv, 8);
        viewIdToIndex.put(R.ViewIds.indexableLayout, 9);
        viewIdToIndex.put(R.ViewIds.allowPermissionView, 10);
    }

    public ContactListBindingImpl(View view) {
        Object[] views = k_2.c1(view, 11, includes, viewIdToIndex);
        AllowContactPermissionView allowView = (AllowContactPermissionView) views[10];
        AITitleBar backBar = (AITitleBar) views[6];
        Object emptyContactView = views[3];
        CallingTarget emptyContactPermission;
        // A missing view leaves its CallingTarget null instead of throwing. views[4] is handled
        // the same way below.
        if (emptyContactView != null) {
            emptyContactPermission = new CallingTarget((LinearLayout) emptyContactView, 0);
        } else {
            emptyContactPermission = null;
        }
        AnimationListener chooseBinding = (AnimationListener) views[5];
        IndexableLayout contactIndexLayout = (IndexableLayout) views[9];
        Object noContactView = views[2];
        ViewRootHolder noContactHolder;
        if (noContactView != null) {
            View noContactRoot = (View) noContactView;
            TextView allowText = (TextView) ViewFinder.findChildViewById(R.ViewIds.allowTv, noContactRoot);
            // If the no-permission view is present, it must contain allowTv. Construction fails
            // here with the resource name in the message, rather than later on a null.
            if (allowText == null) {
                String resourceName = noContactRoot.getResources().getResourceName(R.ViewIds.allowTv);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            noContactHolder = new ViewRootHolder(5, allowText, (LinearLayout) noContactRoot);
        } else {
            noContactHolder = null;
        }
        LinearLayout searchBanner = (LinearLayout) views[7];
        TextView searchText = (TextView) views[8];
        Object simpleEmptyView = views[4];
        CallingTarget simpleEmptyContactPermission;
        if (simpleEmptyView != null) {
            simpleEmptyContactPermission = new CallingTarget((LinearLayout) simpleEmptyView, 1);
        } else {
            simpleEmptyContactPermission = null;
        }
        super(null, view, allowView, backBar, emptyContactPermission, chooseBinding, contactIndexLayout,
                noContactHolder, searchBanner, simpleEmptyContactPermission);
        // Link the included layout's binding back to this one
        k_2 includedBinding = this.contactChoose;
        if (includedBinding != null) {
            includedBinding.W = this;
        }
        ((RelativeLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        // a1 calls into contactChoose, so views[5] must be present by this point. V0, Y0 and i1
        // depend on it too.
        a1();
    }

    @Override
    public final void V0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared first, then W0 is called on the included binding.
        this.contactChoose.W0();
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Dirty if either this binding or the included one is. Own flags are read under the lock,
        // the included binding's outside it.
        if (this.contactChoose.Y0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void a1() {
        synchronized (this) {
            // 0x4 keeps this bit apart from the 0x1 that d1 sets.
            this.dirtyFlags = 0x4;
        }
        // The included binding gets its own a1 before f1 runs for this one.
        this.contactChoose.a1();
        f1();
    }

    @Override
    public final boolean d1(int localFieldId, int objectId, Object observableObject) {
        switch (localFieldId) {
            case 0:
                boolean changed = false;
                AnimationListener binding = (AnimationListener) observableObject;
                // Only localFieldId 0, whose object is cast to AnimationListener (the type of
                // contactChoose), with objectId 0 sets bit 0x1. Any other objectId leaves the
                // flags unchanged and returns false.
                if (objectId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void i1(x_2 owner) {
        // The same owner goes to this binding first and then to the included one.
        super.i1(owner);
        this.contactChoose.i1(owner);
    }

    @Override
    public final boolean j1(int viewId, BaseViewModel entity) {
        boolean isBoundState = true;
        // Only variable id 23 is accepted. The cast throws ClassCastException if that model is not
        // a ContactVm.
        if (23 == viewId) {
            ContactVm vm = (ContactVm)entity;
        } else {
            isBoundState = false;
        }
        return isBoundState;
    }
}
