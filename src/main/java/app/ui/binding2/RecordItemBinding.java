/*
 * Binds a recording list row, which has no binding expressions. mapBindings fills an eight-slot
 * array through viewIds, and the base class receives the title bar, the progress bar and three
 * texts from their slots. The root ConstraintLayout's layout tag is cleared and the root is tagged
 * with this object. After that, the dirty flag tracks only whether a rebind was requested.
 */
package app.ui.binding2;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class RecordItemBinding extends ProgressBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 2 and 3 (recording title and record container) are mapped, but no field keeps
        // them.
        viewIds.put(R.id.num_name_title, 1);
        viewIds.put(R.id.tv_recording_title, 2);
        viewIds.put(R.id.constant_record, 3);
        viewIds.put(R.id.progress_bar, 4);
        viewIds.put(R.id.tv_play_btn, 5);
        viewIds.put(R.id.tv_voice_statue, 6);
        viewIds.put(R.id.tv_delete, 7);
    }

    public RecordItemBinding(View root) {
        // Eight slots: the root at 0 plus the seven mapped ids.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, viewIds));
    }

    // bindings holds the mapped views of the layout; index 0 is the root
    private RecordItemBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: title 1, progress 4,
        // delete 7, play 5, status 6.
        super(null, root, (AITitleBar) bindings[1], (ProgressBar) bindings[4], (TextView) bindings[7],
                (TextView) bindings[5], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        return true;
    }
}
