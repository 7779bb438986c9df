/*
 * Collects 30 tagged views, among them a camera PreviewView, a ZoomLayout and a feedback view,
 * into a 31-slot array. It passes 29 of them to CalsaToBaseBinding and marks the binding dirty. No
 * data is bound: invalidateAll, hasPendingBindings and executeBindings all share dirtyFlags under
 * the object's lock. invalidateAll calls requestRebind only after that lock is released.
 */
package app.ui.binding2;

import ai.braw.common.widget.CalsaToFeedbackView;
import ai.braw.common.widget.zoom.ZoomLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class CalsaToBinding extends CalsaToBaseBinding  {

    /**
     * Slot numbers follow the order of the entries, 1 through 30. Slot 0 belongs to the root,
     * which is why the array needs 31 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeImg, 1);
        sViewsWithIds.put(R.id.zoomLayout, 2);
        sViewsWithIds.put(R.id.preview, 3);
        sViewsWithIds.put(R.id.previewLayout, 4);
        sViewsWithIds.put(R.id.previewPhoto, 5);
        sViewsWithIds.put(R.id.originalTextFrame, 6);
        sViewsWithIds.put(R.id.transResultFrame, 7);
        sViewsWithIds.put(R.id.photoScanView, 8);
        sViewsWithIds.put(R.id.clickToTransText, 9);
        sViewsWithIds.put(R.id.failTipsText, 10);
        sViewsWithIds.put(R.id.transResultFeedback, 11);
        sViewsWithIds.put(R.id.bottomGuideline, 12);
        sViewsWithIds.put(R.id.bottomLayout, 13);
        sViewsWithIds.put(R.id.takePhotoLayout, 14);
        sViewsWithIds.put(R.id.includePhoto, 15);
        sViewsWithIds.put(R.id.takePhoto, 16);
        sViewsWithIds.put(R.id.flashStatus, 17);
        sViewsWithIds.put(R.id.ocrLangLayout, 18);
        sViewsWithIds.put(R.id.ocrLangText, 19);
        sViewsWithIds.put(R.id.langExchange, 20);
        sViewsWithIds.put(R.id.transLangLayout, 21);
        sViewsWithIds.put(R.id.transLangText, 22);
        sViewsWithIds.put(R.id.bottomResultLayout, 23);
        sViewsWithIds.put(R.id.resultOriginalMarkView, 24);
        sViewsWithIds.put(R.id.originalText, 25);
        sViewsWithIds.put(R.id.transResultText, 26);
        sViewsWithIds.put(R.id.savePhoto, 27);
        sViewsWithIds.put(R.id.reTakePhoto, 28);
        sViewsWithIds.put(R.id.calsaToDetail, 29);
        sViewsWithIds.put(R.id.resultMarkView, 30);
    }
    /**
     * Any nonzero value means a rebind is pending. The constructor overwrites the starting -1
     * through invalidateAll.
     */
    public long dirtyFlags = -1L;

    public CalsaToBinding(View root) {
        // mapBindings fills a 31-entry array, so a slot of 31 or more in sViewsWithIds would fall
        // outside it. A view id that the inflated layout lacks leaves its slot null, and the casts
        // below pass that null through unchanged.
        this(root, ViewDataBinding.mapBindings(null, root, 31, null, sViewsWithIds));
    }

    private CalsaToBinding(View root, Object[] bindings) {
        // Arguments follow CalsaToBaseBinding's parameter order, not slot order, starting with
        // bottomLayout (slot 13). Slot 12 is the only mapped slot not passed. Many arguments share
        // a type, such as FrameLayout, AppCompatImageView and TextView, so a swapped index still
        // compiles and binds the wrong view.
        super(null, root, (FrameLayout) bindings[13]
                , (FrameLayout) bindings[23]
                , (AppCompatTextView) bindings[9]
                , (ImageView) bindings[1]
                , (AppCompatTextView) bindings[10]
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[15]
                , (ImageView) bindings[20]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[25]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[8]
                , (AppCompatImageView) bindings[29]
                , (PreviewView) bindings[3]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[5]
                , (AppCompatImageView) bindings[28]
                , (View) bindings[30]
                , (View) bindings[24]
                , (AppCompatImageView) bindings[27]
                , (AppCompatImageView) bindings[16]
                , (FrameLayout) bindings[14]
                , (LinearLayout) bindings[21]
                , (TextView) bindings[22]
                , (CalsaToFeedbackView) bindings[11]
                , (FrameLayout) bindings[7]
                , (TextView) bindings[26]
                , (ZoomLayout) bindings[2]
        );
        // view that is only type-checked, the base binding keeps no field for it
        Guideline bottomGuideline = (Guideline) bindings[12];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // After the root's mapping tag is cleared, the binding is stored under R.id.dataBinding so
        // the library can return it from the root view.
        root.setTag(R.id.dataBinding, this);
        // Must come after the super call and the tagging, because it schedules a rebind of a fully
        // built binding and sets dirtyFlags to 1.
        invalidateAll();
    }
    // marks the binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit is enough here, because no variable or field has its own flag to track.
            dirtyFlags = 1L;
        }
        // Schedules executeBindings through the library; it is called outside the lock so the lock
        // is not held while scheduling.
        requestRebind();
    }
    // whether any dirty flags are set
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Returns true for any id without keeping the value, so a caller cannot tell an unknown id
        // from a known one.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object objects, int fieldId) {
        // With 0 local fields passed to the base, no observable is registered, so every id returns
        // false and nothing is invalidated.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        // Runs when the rebind scheduled by invalidateAll fires. With no expressions to evaluate,
        // zeroing the flags is all that is left, after which hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags=0L;
        }
    }
}
