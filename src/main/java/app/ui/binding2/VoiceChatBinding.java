/*
 * Binds a voice chat layout: 13 ids map to slots 1 to 13 of a 14-slot array that mapBindings
 * fills, and ten of those views go to VoiceChatBaseBinding. The two section layouts and localTitle
 * are only cast-checked. No variables are bound, so dirtyFlags goes to 1 after invalidateAll and
 * back to 0 after executeBindings.
 */
package app.ui.binding2;

import ai.braw.common.widget.VoiceStateView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class VoiceChatBinding extends VoiceChatBaseBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.remoteSection, 1);
        viewIdIndex.put(R.id.remoteLangText, 2);
        viewIdIndex.put(R.id.remoteRecyclerView, 3);
        viewIdIndex.put(R.id.hasNewRemote, 4);
        viewIdIndex.put(R.id.remoteVoiceButton, 5);
        viewIdIndex.put(R.id.close, 6);
        viewIdIndex.put(R.id.freeChatButton, 7);
        viewIdIndex.put(R.id.localSection, 8);
        viewIdIndex.put(R.id.localRecyclerView, 9);
        viewIdIndex.put(R.id.hasNewLocal, 10);
        viewIdIndex.put(R.id.localVoiceButton, 11);
        viewIdIndex.put(R.id.localTitle, 12);
        viewIdIndex.put(R.id.localLangText, 13);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public VoiceChatBinding(View view) {

        // 14 slots: the root at 0 plus the highest index, 13.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, null, viewIdIndex));

    }


    private VoiceChatBinding(View view, Object[] mapBindings) {

        // Local and remote cross here: slot 13 (localLangText) becomes remoteLangText, slot 9
        // (localRecyclerView) becomes remoteList, and slot 10 (hasNewLocal) becomes remoteEarIcon.
        // In the other direction, slot 2 becomes localLangText, slot 3 becomes localList and slot
        // 4 becomes localEarIcon. Slot 7 (freeChatButton) becomes remoteVoiceState, and slot 5
        // (remoteVoiceButton) becomes micVoiceState.
        super(null, view, ((ImageView) mapBindings[6]), ((VoiceStateView) mapBindings[7]), ((ImageView) mapBindings[10]), ((ImageView) mapBindings[4]), ((TextView) mapBindings[13]), ((RecyclerView) mapBindings[9]),
                ((VoiceStateView) mapBindings[11]), ((TextView) mapBindings[2]), ((RecyclerView) mapBindings[3]), (VoiceStateView) mapBindings[5]);
        
        ImageView close = (ImageView) mapBindings[6];
        VoiceStateView freeChatButton = (VoiceStateView) mapBindings[7];
        ImageView hasNewLocal = (ImageView) mapBindings[10];
        ImageView hasNewRemote = (ImageView) mapBindings[4];
        TextView localLangText = (TextView) mapBindings[13];
        RecyclerView localRecyclerView = (RecyclerView) mapBindings[9];
        // The section layouts (slots 8 and 1) and localTitle (slot 12) reach no field; these casts
        // only verify their view types.
        ConstraintLayout localSection = (ConstraintLayout) mapBindings[8];
        TextView localTitle = (TextView) mapBindings[12];
        VoiceStateView localVoiceButton = (VoiceStateView) mapBindings[11];
        TextView remoteLangText = (TextView) mapBindings[2];
        RecyclerView remoteRecyclerView = (RecyclerView) mapBindings[3];
        ConstraintLayout remoteSection = (ConstraintLayout) mapBindings[1];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // The root is tagged with this binding so it can be found from the view; invalidateAll
        // then schedules the first rebind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object baseViewModel) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
