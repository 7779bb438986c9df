package app.ui.binding2;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.VoiceStateView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

/**
 * Binds the voice chat screen on a ConstraintLayout root with thirteen indexed views.
 */
public final class VoiceChatBinding extends VoiceChatBaseBinding {
    public static final SparseIntArray viewIdIndex;
    /**
     * -1 sets every bit, so Y0 is true until V0 stores 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.ViewIds.remoteSection, 1);
        viewIdIndex.put(R.ViewIds.remoteLangText, 2);
        viewIdIndex.put(R.ViewIds.remoteRecyclerView, 3);
        viewIdIndex.put(R.ViewIds.hasNewRemote, 4);
        viewIdIndex.put(R.ViewIds.remoteVoiceButton, 5);
        viewIdIndex.put(R.ViewIds.close, 6);
        viewIdIndex.put(R.ViewIds.freeChatButton, 7);
        viewIdIndex.put(R.ViewIds.localSection, 8);
        viewIdIndex.put(R.ViewIds.localRecyclerView, 9);
        viewIdIndex.put(R.ViewIds.hasNewLocal, 10);
        viewIdIndex.put(R.ViewIds.localVoiceButton, 11);
        viewIdIndex.put(R.ViewIds.localTitle, 12);
        viewIdIndex.put(R.ViewIds.localLangText, 13);
    }

    @Override
    public final void a1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        f1();
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean d1(int i, int i2, Object obj) {
        return false;
    }

    public VoiceChatBinding(View view) {
        // The count 14 is root slot 0 plus ids 1–13. A new id needs this raised.
        Object[] mapBindings = androidx.databinding.k_2.c1(view, 14, null, viewIdIndex);
        ImageView close = (ImageView) mapBindings[6];
        VoiceStateView freeChatButton = (VoiceStateView) mapBindings[7];
        ImageView hasNewLocal = (ImageView) mapBindings[10];
        ImageView hasNewRemote = (ImageView) mapBindings[4];
        TextView localLangText = (TextView) mapBindings[13];
        RecyclerView localRecyclerView = (RecyclerView) mapBindings[9];
        ConstraintLayout localSection = (ConstraintLayout) mapBindings[8];
        TextView localTitle = (TextView) mapBindings[12];
        VoiceStateView localVoiceButton = (VoiceStateView) mapBindings[11];
        TextView remoteLangText = (TextView) mapBindings[2];
        RecyclerView remoteRecyclerView = (RecyclerView) mapBindings[3];
        ConstraintLayout remoteSection = (ConstraintLayout) mapBindings[1];
        // Base fields are filled by position. close becomes backIcon, freeChatButton
        // remoteVoiceState, hasNewLocal remoteEarIcon, hasNewRemote localEarIcon, localLangText
        // remoteLangText, localRecyclerView remoteList, remoteRecyclerView localList, and
        // remoteVoiceButton (slot 5) micVoiceState.
        super(null, view, close, freeChatButton, hasNewLocal, hasNewRemote, localLangText, localRecyclerView,
                localVoiceButton, remoteLangText, remoteRecyclerView, (VoiceStateView) mapBindings[5]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Stores this binding on the view under dataBinding, so getTag with that key returns it.
        view.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    @Override
    public final boolean j1(int i, BaseViewModel baseViewModel) {
        return true;
    }

    @Override
    public final void V0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
