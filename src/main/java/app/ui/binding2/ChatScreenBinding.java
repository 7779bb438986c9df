/*
 * Binds the chat screen layout: a static table gives each of 15 view ids an array slot,
 * mapBindings fills that array from the inflated view, and the constructor hands 12 of those views
 * to ChatBaseBinding3. No variables or observable fields are bound, so a rebind only clears
 * dirtyFlags. invalidateAll sets the flag and requests a rebind, and executeBindings resets it to
 * 0, after which hasPendingBindings reports false.
 */
package app.ui.binding2;

import ai.braw.common.widget.TopFadingEdgeRecyclerView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class ChatScreenBinding extends ChatBaseBinding3 {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        // Slot 0 is reserved for the root, so indices start at 1, and each index must stay below
        // the array size given to mapBindings.
        viewIdIndex.put(R.id.guideline, 1);
        viewIdIndex.put(R.id.remoteRecycle, 2);
        viewIdIndex.put(R.id.topLangLayout, 3);
        viewIdIndex.put(R.id.topLangName, 4);
        viewIdIndex.put(R.id.remoteEar, 5);
        viewIdIndex.put(R.id.ivChangeDirection, 6);
        viewIdIndex.put(R.id.bottomLangLayout, 7);
        viewIdIndex.put(R.id.bottomLangName, 8);
        viewIdIndex.put(R.id.localEar, 9);
        viewIdIndex.put(R.id.localRecycle, 10);
        viewIdIndex.put(R.id.soundStatus, 11);
        viewIdIndex.put(R.id.voiceStatus, 12);
        viewIdIndex.put(R.id.changeView, 13);
        viewIdIndex.put(R.id.changeRole, 14);
        viewIdIndex.put(R.id.close_img, 15);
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

    public ChatScreenBinding(View view) {

        // 16 slots: the root plus the 15 ids, whose highest index is 15.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 16, null, viewIdIndex));

    }


    private ChatScreenBinding(View view, Object[] mapBindings) {

        // Arguments follow ChatBaseBinding3's parameter order, not slot order, and the field names
        // do not follow the ids; for example, slot 8 (bottomLangName) becomes titleText and slot 4
        // (topLangName) becomes bottomLangText.
        super(null, view, ((AppCompatTextView) mapBindings[8]), ((ImageView) mapBindings[14]), ((TextView) mapBindings[13]), ((ImageView) mapBindings[15]), ((ImageView) mapBindings[6]), ((ImageView) mapBindings[9]), ((TopFadingEdgeRecyclerView) mapBindings[10]),
                ((ImageView) mapBindings[5]), ((RecyclerView) mapBindings[2]), ((ImageView) mapBindings[11]), (AppCompatTextView) mapBindings[4], (TextView) mapBindings[12]);
        
        // Slots 7, 1 and 3 (bottomLangLayout, guideline, topLangLayout) reach no field; the casts
        // here only check their view types, and a mismatch throws ClassCastException during
        // construction.
        LinearLayout bottomLangLayout = (LinearLayout) mapBindings[7];
        AppCompatTextView bottomLangName = (AppCompatTextView) mapBindings[8];
        ImageView changeRole = (ImageView) mapBindings[14];
        TextView changeView = (TextView) mapBindings[13];
        ImageView closeImage = (ImageView) mapBindings[15];
        Guideline guideline = (Guideline) mapBindings[1];
        ImageView changeDirection = (ImageView) mapBindings[6];
        ImageView localEar = (ImageView) mapBindings[9];
        TopFadingEdgeRecyclerView localRecycle = (TopFadingEdgeRecyclerView) mapBindings[10];
        ImageView remoteEar = (ImageView) mapBindings[5];
        RecyclerView remoteRecycle = (RecyclerView) mapBindings[2];
        ImageView soundStatus = (ImageView) mapBindings[11];
        LinearLayout topLangLayout = (LinearLayout) mapBindings[3];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // After the root's layout tag is cleared, this binding is stored under the dataBinding tag
        // so it can be looked up from the root view; invalidateAll then schedules the first
        // rebind.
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
