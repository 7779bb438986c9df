/*
 * Finds four views of an inflated layout by id and passes three of them to RedeemCodeBaseBinding.
 * The public constructor has mapBindings fill a five-slot array. The private constructor casts
 * slots into the base parameters, clears the tag of slot 0, stores this binding on the root view
 * and schedules a first rebind. With no variables, executeBindings only clears dirtyFlags.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class RedeemCodeBinding extends RedeemCodeBaseBinding  {

    /**
     * Slot for each id. For example, R.id.button maps to 4, so that view ends up in bindings[4].
     * Slot 0 has no entry here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.copyLayout, 2);
        viewIdMap.put(R.id.cdKey, 3);
        viewIdMap.put(R.id.button, 4);
    }

    public long dirtyFlags = -1;
    public RedeemCodeBinding(@NonNull View rootView) {
        // The array size of 5 covers slots 0 to 4. A table value of 5 or higher would need a
        // larger size.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, viewIdMap));
    }

    private RedeemCodeBinding(@NonNull View rootView, @NonNull Object[] bindings) {
        // bindings[4] (button) becomes confirmButton, bindings[3] (cdKey) becomes cdKeyText and
        // bindings[2] (copyLayout) becomes copyLayout. The cast on slot 0 below requires that view
        // to be a LinearLayout.
        super(null, rootView, (AIButton)bindings[4]
            , (TextView)bindings[3]
            , (RelativeLayout)bindings[2]
            );
        ((LinearLayout)bindings[0]).setTag(null);
        // Lets code that holds only the root view get this binding back through the dataBinding
        // tag id.
        rootView.setTag(R.id.dataBinding, this);
        // Replaces the starting flag value with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
            }
    }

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
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        // Returns true for every id while storing nothing, so calling it changes no view.
        return true;
    }
}
