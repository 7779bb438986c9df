/*
 * Builds the contact-list binding, which combines an included contact-choose layout with the title
 * bar, search banner, indexable list and several permission and empty-state views. mapBindings
 * fills eleven slots from the id table and the include registration; the constructor turns
 * optional empty-state slots into small holder bindings, links the included binding as a child and
 * marks everything dirty. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner
 * each forward to the included binding so parent and child are refreshed together, and
 * onFieldChange handles the one local field the base class declares.
 */
package app.binding3;

import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.indexrv.IndexableLayout;
import ai.braw.contacts.ui.ContactVm;
import ai.braw.contacts.view.AllowContactPermissionView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewRootHolder;
import androidx.viewbinding.ViewBindings;

import com.aiphone.secondphonenumber.R;



public final class ContactListBindingImpl extends ContactPermissionBinding {
    /**
     * Slot 5 is filled from the included partial_contact_choose_from_to layout, registered under
     * slot 1. The constructor casts views[5] to CallTransferBindingBase, so index 5 and this
     * registration must change together.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags = -1L;

    static {
        // The 11 passed here must equal the slot count given to mapBindings below, since the
        // include's target index 5 has to fit in that array.
        ViewDataBinding.IncludedLayouts layoutMap = new ViewDataBinding.IncludedLayouts(11);
        includes = layoutMap;
        layoutMap.setIncludes(1, new String[]{"partial_contact_choose_from_to"}, new int[]{5}, new int[]{R.layout.partial_contact_choose_from_to});
        SparseIntArray idMap = new SparseIntArray();
        viewIdToIndex = idMap;
        idMap.put(R.id.noContactPermissionLl, 2);
        viewIdToIndex.put(R.id.emptyContactPermissionLl, 3);
        viewIdToIndex.put(R.id.simpleEmptyContactPermissionLl, 4);
        viewIdToIndex.put(R.id.backTb, 6);
        viewIdToIndex.put(R.id.searchBannerTv, 7);
        viewIdToIndex.put(R.id.searchTv, 8);
        viewIdToIndex.put(R.id.indexableLayout, 9);
        viewIdToIndex.put(R.id.allowPermissionView, 10);
    }

    public ContactListBindingImpl(View view) {
        // Slots 0 and 1 are the root RelativeLayout and an inner LinearLayout, 5 is the included
        // binding, and the rest come from the id table.
        this(view, ViewDataBinding.mapBindings(null, view, 11, includes, viewIdToIndex));
    }

    /** The binding of an optional empty-state view; a missing view leaves it null instead of throwing. */
    private static RootBinding bindEmptyState(Object emptyView, int position) {
        // The position argument goes straight to RootBinding; this class uses 0 for slot 3 and 1
        // for slot 4.
        if (emptyView != null) {
            return new RootBinding((LinearLayout) emptyView, position);
        }
        return null;
    }

    /** The no-permission view's holder; if the view is present it must contain allowTv. */
    private static ViewRootHolder bindNoContact(Object noContactView) {
        ViewRootHolder noContactHolder;
        if (noContactView != null) {
            View noContactRoot = (View) noContactView;
            // findChildViewById looks only among the no-permission view's descendants, so allowTv
            // must sit inside that layout.
            TextView allowText = (TextView) ViewBindings.findChildViewById(noContactRoot, R.id.allowTv);
            if (allowText == null) {
                // The message carries the id's full resource name, so the absent view can be
                // identified from the exception alone.
                String resourceName = noContactRoot.getResources().getResourceName(R.id.allowTv);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            noContactHolder = new ViewRootHolder(5, allowText, (LinearLayout) noContactRoot);
        } else {
            noContactHolder = null;
        }
        return noContactHolder;
    }

    private ContactListBindingImpl(View view, Object[] views) {
        // views[3] and views[4] are handled the same way: a missing view leaves its binding null.
        super(null, view, (AllowContactPermissionView) views[10], (AITitleBar) views[6], bindEmptyState(views[3], 0),
                (CallTransferBindingBase) views[5], (IndexableLayout) views[9], bindNoContact(views[2]),
                (LinearLayout) views[7], bindEmptyState(views[4], 1));
        // Link the included layout's binding back to this one
        ViewDataBinding includedBinding = this.contactChoose;
        // Registering the included binding as contained lets data binding treat it as a child of
        // this one.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ((RelativeLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The included binding is executed in the same pass so its views update together with this
        // binding's.
        executeBindingsOn(this.contactChoose);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the parent reports pending until
        // both are clean.
        if (this.contactChoose.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }
        // Invalidating the child before requestRebind means the pass this call schedules rebinds
        // both.
        this.contactChoose.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observableObject, int objectId) {
        switch (localFieldId) {
            case 0:
                boolean changed = false;
                CallTransferBindingBase binding = (CallTransferBindingBase) observableObject;
                // Only localFieldId 0, whose object is cast to CallTransferBindingBase (the type of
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
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner on lets LiveData in the included layout follow the same lifecycle.
        this.contactChoose.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int viewId, Object entity) {
        boolean isBoundState = true;
        // Only variable id 23 is accepted, cast to ContactVm; other ids return false.
        if (23 == viewId) {
            ContactVm vm = (ContactVm)entity;
        } else {
            isBoundState = false;
        }
        return isBoundState;
    }
}
