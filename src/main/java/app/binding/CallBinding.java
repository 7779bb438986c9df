/*
 * Binds a call-screen layout of 34 identified views to its superclass. The public constructor has
 * mapBindings walk the inflated hierarchy into a 35-slot array. The private constructor then casts
 * each slot to its view type and passes the views on in the order the superclass constructor
 * expects. There are no variables or observed data, so the dirty flag only records that a rebind
 * was requested, and executeBindings just clears it.
 */
package app.binding;

import ai.braw.aicall.ui.video.ALSurfaceViewRenderer;
import ai.braw.aicall.ui.video.ALTextureViewRenderer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class CallBinding extends CallVideoBinding {

    /**
     * Gives each layout id its slot from 1 to 34. The private constructor reads bindings[] by
     * these same numbers, so a change here must be matched there.
     */
    public static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.renderer, 1);
        sViewIdMap.put(R.id.llLang, 2);
        sViewIdMap.put(R.id.remoteLang, 3);
        sViewIdMap.put(R.id.remoteLangName, 4);
        sViewIdMap.put(R.id.exchange, 5);
        sViewIdMap.put(R.id.localLang, 6);
        sViewIdMap.put(R.id.me, 7);
        sViewIdMap.put(R.id.localLangName, 8);
        sViewIdMap.put(R.id.imgRightArrow, 9);
        sViewIdMap.put(R.id.switchCamera, 10);
        sViewIdMap.put(R.id.info, 11);
        sViewIdMap.put(R.id.btnsLayout, 12);
        sViewIdMap.put(R.id.showBtns, 13);
        sViewIdMap.put(R.id.btns2Layout, 14);
        sViewIdMap.put(R.id.muteVoice, 15);
        sViewIdMap.put(R.id.closeCamera, 16);
        sViewIdMap.put(R.id.setSpeakerOff, 17);
        sViewIdMap.put(R.id.showTran, 18);
        sViewIdMap.put(R.id.showKeyPad, 19);
        sViewIdMap.put(R.id.callEnd, 20);
        sViewIdMap.put(R.id.time, 21);
        sViewIdMap.put(R.id.inputLayout, 22);
        sViewIdMap.put(R.id.editText, 23);
        sViewIdMap.put(R.id.send, 24);
        sViewIdMap.put(R.id.rendererMe, 25);
        sViewIdMap.put(R.id.rendererMeHint, 26);
        sViewIdMap.put(R.id.callWait, 27);
        sViewIdMap.put(R.id.share, 28);
        sViewIdMap.put(R.id.shareType, 29);
        sViewIdMap.put(R.id.textView5, 30);
        sViewIdMap.put(R.id.callMuteBig, 31);
        sViewIdMap.put(R.id.closeCameraBig, 32);
        sViewIdMap.put(R.id.callEndBig, 33);
        sViewIdMap.put(R.id.shareMini, 34);
    }

    /**
     * The constructor's invalidateAll overwrites this -1 with 1 before the object is used.
     */
    public long mDirtyFlags = -1L;

    public CallBinding(View view) {
        // Slot 0 receives the root view, and slots 1 to 34 receive the views listed in sViewIdMap.
        this(view, mapBindings(null, view, 35, null, sViewIdMap));
    }

    private CallBinding(View view, Object[] bindings) {
        // Each cast must match the real view class in that slot. If a layout change alters a
        // view's type, construction fails with ClassCastException.
        super(null, view,
                (LinearLayout) bindings[14], (RelativeLayout) bindings[12], (ImageView) bindings[20], (ImageView) bindings[33],
                (ImageView) bindings[31], (ConstraintLayout) bindings[27], (ImageView) bindings[16], (ImageView) bindings[32],
                (EditText) bindings[23], (RecyclerView) bindings[11], (LinearLayout) bindings[22], (ConstraintLayout) bindings[6],
                (TextView) bindings[8], (ImageView) bindings[15], (ConstraintLayout) bindings[3], (TextView) bindings[4],
                (ALTextureViewRenderer) bindings[1], (ALSurfaceViewRenderer) bindings[25], (ImageView) bindings[26],
                (ImageView) bindings[24], (ImageView) bindings[17], (LinearLayout) bindings[28], (ImageView) bindings[34],
                (ImageView) bindings[29], (ImageView) bindings[13], (ImageView) bindings[19], (ImageView) bindings[18],
                (ImageView) bindings[10], (TextView) bindings[30], (TextView) bindings[21]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found again from the view, as
        // DataBindingUtil.getBinding does.
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
