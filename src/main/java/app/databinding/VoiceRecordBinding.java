/*
 * Binds a recording layout from an inflated view. mapBindings fills an eleven-slot array using the
 * ten-entry id table. The constructor casts seven slots into the base fields and three more into
 * locals. It then tags the root with this binding and calls invalidateAll. As in the other
 * bindings, a rebind only clears dirtyFlags.
 */
package app.databinding;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class VoiceRecordBinding extends VoiceRecordBaseBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.num_name_title, 1);
        idMap.put(R.id.tv_voice_greeting_title, 2);
        idMap.put(R.id.et_name, 3);
        idMap.put(R.id.view_name_line, 4);
        idMap.put(R.id.tv_recording_title, 5);
        idMap.put(R.id.constant_record, 6);
        idMap.put(R.id.progress_bar, 7);
        idMap.put(R.id.tv_play_btn, 8);
        idMap.put(R.id.tv_voice_statue, 9);
        idMap.put(R.id.tv_delete, 10);
    }

    public VoiceRecordBinding(View view) {
        // 11 slots: the root at 0 and the ten ids at 1 to 10.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, idMap));
    }

    // bindings holds the layout's views by index, the root at 0
    private VoiceRecordBinding(View view, Object[] bindings) {
        // Mapping by slot: 3 name field, 1 title bar, 7 progress bar, 10 delete, 8 play, 9 status,
        // 4 underline. Slot 4 is cast only to View, so any view type is accepted there.
        super(null, view, (EditText) bindings[3], (AITitleBar) bindings[1], (ProgressBar) bindings[7], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[4]);
        // These casts still check types: the view at slot 6 must be a ConstraintLayout, and the
        // views at slots 5 and 2 must be TextViews.
        ConstraintLayout constantRecord = (ConstraintLayout) bindings[6];
        TextView tvRecordingTitle = (TextView) bindings[5];
        TextView tvVoiceGreetingTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Moves dirtyFlags from -1 to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
