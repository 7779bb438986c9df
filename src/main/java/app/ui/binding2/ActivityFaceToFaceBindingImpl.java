/*
 * Binds a layout with two language bars, two recycler lists and several image buttons. One walk of
 * the view tree fills a 16-slot array. Eleven of those slots become the typed fields of
 * TranslatorBinding, and the rest stay in constructor locals. There are no variables, so the
 * dirty-flag cycle only schedules one rebind, and that rebind just clears the flag.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.aiphone.secondphonenumber.R;

import net.center.blurview.ShapeBlurView;

public final class ActivityFaceToFaceBindingImpl extends TranslatorBinding {

    /**
     * Maps each view id to its slot; slot 0 is the root layout, so the ids take slots 1 to 15.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.remoteInput, 2);
        sViewsWithIds.put(R.id.remoteRecycle, 3);
        sViewsWithIds.put(R.id.topLangLayout, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.topLangName, 6);
        sViewsWithIds.put(R.id.ivChangeDirection, 7);
        sViewsWithIds.put(R.id.localRecycle, 8);
        sViewsWithIds.put(R.id.localInput, 9);
        sViewsWithIds.put(R.id.bottomLangLayout, 10);
        sViewsWithIds.put(R.id.bottomLangName, 11);
        sViewsWithIds.put(R.id.soundStatus, 12);
        sViewsWithIds.put(R.id.blurview, 13);
        sViewsWithIds.put(R.id.changeRole, 14);
        sViewsWithIds.put(R.id.close_img, 15);
    }

    public ActivityFaceToFaceBindingImpl(View view) {
            // The array size, 16, is one above the highest slot.
            this(null, view, mapBindings(null, view, 16, null, sViewsWithIds));
    }
    private ActivityFaceToFaceBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order, so slot 11 goes first
        // and slot 6 last. A view of another type throws ClassCastException here.
        super(bindingComponent, root, ((androidx.appcompat.widget.AppCompatTextView) bindings[11])
            , ((android.widget.ImageView) bindings[14])
            , ((android.widget.ImageView) bindings[15])
            , ((android.widget.ImageView) bindings[7])
            , ((android.widget.ImageView) bindings[9])
            , ((ai.braw.common.widget.TopFadingEdgeRecyclerView) bindings[8])
            , ((android.widget.ImageView) bindings[2])
            , ((androidx.recyclerview.widget.RecyclerView) bindings[3])
            , ((android.widget.ImageView) bindings[12])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[4])
            , ((androidx.appcompat.widget.AppCompatTextView) bindings[6])
            );
        // Slots 13, 10, 1 and 5 are cast, but no field keeps them.
        ShapeBlurView blurView = (ShapeBlurView) bindings[13];
        ConstraintLayout bottomLangLayout = (ConstraintLayout) bindings[10];
        Guideline guideline = (Guideline) bindings[1];
        View view = (View) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets a binding lookup on the root view return this object.
        root.setTag(R.id.dataBinding, this);
        // The field initializer has already set mDirtyFlags to all ones; this call resets it to 1
        // and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Nothing is written to the views; clearing the flag is what makes hasPendingBindings return
     * false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
