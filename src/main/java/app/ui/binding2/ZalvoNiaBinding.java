/*
 * Binds a large ConstraintLayout-rooted layout by id and exposes its views through the fields of
 * AbstractZalvoNiaBinding. The public constructor has ViewDataBinding.mapBindings walk the
 * inflated tree and place each view whose id appears in sViewIds into its slot. The private
 * constructor then casts the slots to the base class's types, clears the slot-0 root's tag,
 * registers on the root and calls invalidateAll. After that, mDirtyFlags is the only changing
 * state: invalidateAll sets it to 1, executeBindings resets it to 0, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.face_trans.v2.LinstenSplitScreenView;
import ai.braw.common.widget.TopFadingEdgeRecyclerView;
import ai.braw.common.widget.VoiceDotView;
import ai.braw.common.widget.VoiceStateView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class ZalvoNiaBinding extends AbstractZalvoNiaBinding  {

    // Maps layout view ids to their slot in the bindings array.
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.fixTop, 1);
        sViewIds.put(R.id.topView, 2);
        sViewIds.put(R.id.closeImg, 3);
        sViewIds.put(R.id.faceType, 4);
        sViewIds.put(R.id.time, 5);
        sViewIds.put(R.id.split, 6);
        sViewIds.put(R.id.ttsPlay, 7);
        sViewIds.put(R.id.more, 8);
        sViewIds.put(R.id.localRecycle, 9);
        sViewIds.put(R.id.listenSplitView, 10);
        sViewIds.put(R.id.hasNew, 11);
        sViewIds.put(R.id.closeFull, 12);
        sViewIds.put(R.id.bottomViewFix, 13);
        sViewIds.put(R.id.listenState, 14);
        sViewIds.put(R.id.listenStateText, 15);
        sViewIds.put(R.id.pauseIcon, 16);
        sViewIds.put(R.id.startListening, 17);
        sViewIds.put(R.id.bottom, 18);
        sViewIds.put(R.id.changeLang, 19);
        sViewIds.put(R.id.remoteLangLayout, 20);
        sViewIds.put(R.id.remoteLangName, 21);
        sViewIds.put(R.id.exchangeLang, 22);
        sViewIds.put(R.id.localLangLayout, 23);
        sViewIds.put(R.id.me, 24);
        sViewIds.put(R.id.localLangName, 25);
        sViewIds.put(R.id.bottomBtns, 26);
        sViewIds.put(R.id.textTrans, 27);
        sViewIds.put(R.id.talkTrans, 28);
        sViewIds.put(R.id.loadingImg, 29);
        sViewIds.put(R.id.talkTransIcon, 30);
        sViewIds.put(R.id.talkTransText, 31);
        sViewIds.put(R.id.calsaTo, 32);
        sViewIds.put(R.id.bottomBtns2, 33);
        sViewIds.put(R.id.talkTransFree, 34);
        sViewIds.put(R.id.talkTransRemote, 35);
        sViewIds.put(R.id.talkTransLocal, 36);
        sViewIds.put(R.id.exitBtnMode, 37);
        sViewIds.put(R.id.mid, 38);
        sViewIds.put(R.id.textTrans2, 39);
        sViewIds.put(R.id.calsaTo2, 40);
    }
    /**
     * Initialized with every bit set, but the constructor's invalidateAll overwrites it with 1.
     * Within this class it is read and written only inside synchronized blocks.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public ZalvoNiaBinding(View root)  {
        // 41 is the slot count: forty mapped ids in slots 1 through 40, plus slot 0 for the root
        // ConstraintLayout.
        this(root, ViewDataBinding.mapBindings(null, root, 41, null, sViewIds));
    }
    private ZalvoNiaBinding(View root, Object[] bindings) {
        // Each argument is cast from the slot its id was given in sViewIds, taken in
        // AbstractZalvoNiaBinding's parameter order: bottom comes first from slot 18, bottomBtns
        // from slot 26, and calsaTo from slot 32. A cast to the wrong type throws
        // ClassCastException during construction. A wrong index between two views of the same
        // type, such as two ImageViews, runs but points a field at the wrong view.
        super(null, root,
        (ConstraintLayout) bindings[18], (LinearLayout) bindings[26], (ConstraintLayout) bindings[33], (LinearLayout) bindings[13], (ImageView) bindings[12], (ImageView) bindings[3], (ImageView) bindings[22], (ImageView) bindings[37], (TextView) bindings[4], (View) bindings[1], (ImageView) bindings[11], (LinstenSplitScreenView) bindings[10], (LinearLayout) bindings[14], (TextView) bindings[15], (ProgressBar) bindings[29], (LinearLayout) bindings[23], (TextView) bindings[25], (TopFadingEdgeRecyclerView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[16], (ImageView) bindings[32], (ImageView) bindings[40], (LinearLayout) bindings[20], (TextView) bindings[21], (ImageView) bindings[6], (VoiceDotView) bindings[17], (LinearLayout) bindings[28], (VoiceStateView) bindings[34], (ImageView) bindings[30], (VoiceStateView) bindings[36], (VoiceStateView) bindings[35], (TextView) bindings[31], (ImageView) bindings[27], (ImageView) bindings[39], (TextView) bindings[5], (ConstraintLayout) bindings[2], (ImageView) bindings[7]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // requestRebind runs after the synchronized block ends, so the lock is not held while the
        // rebind is scheduled.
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables or observed fields, executing the bindings means only marking them
            // clean.
            mDirtyFlags = 0;
        }
    }
}
