/*
 * Finds views by id and hands them to PhoneNumberListBinding. Slots 1 to 7 go through the base
 * constructor, and slots 8 to 10 are written afterwards to controlStart, controlCenter and
 * controlEnd. The public constructor has mapBindings fill the array from the table. The private
 * constructor also clears slot 0's tag, stores this binding on the root view and schedules a first
 * rebind. No variables exist, so executeBindings only clears dirtyFlags.
 */
package app.ui.binding2;

import ai.braw.common.widget.EmptySpaceClickRecyclerView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class TransRecordBinding extends PhoneNumberListBinding  {

    /**
     * Slot for each id, from 1 to 10. The three control ids are read after the base constructor
     * rather than passed to it.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    
    static {
        viewIdMap.put(R.id.asrSection, 1);
        viewIdMap.put(R.id.asrRecyclerView, 2);
        viewIdMap.put(R.id.hasNewRemote, 3);
        viewIdMap.put(R.id.midLine, 4);
        viewIdMap.put(R.id.tranSection, 5);
        viewIdMap.put(R.id.tranRecyclerView, 6);
        viewIdMap.put(R.id.hasNewLocal, 7);
        viewIdMap.put(R.id.controlStart, 8);
        viewIdMap.put(R.id.controlCenter, 9);
        viewIdMap.put(R.id.controlEnd, 10);
    }

    public long dirtyFlags = -1;
    /**
     * Builds the slot array from the root view, then delegates to the private constructor, which
     * casts and stores the views.
     */
    public TransRecordBinding(@NonNull View rootView) {
        // The count of 11 is the highest mapped slot (10) plus one for slot 0. Raise it whenever a
        // higher slot is added.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 11, null, viewIdMap));
    }

    private TransRecordBinding(@NonNull View rootView, @NonNull Object[] bindings) {
        // Slots 2 (asrRecyclerView) and 6 (tranRecyclerView) are both EmptySpaceClickRecyclerView,
        // and slots 1 and 5 are both ConstraintLayout, so swapping either pair still compiles.
        // Order is positional against the base constructor.
        super(null, rootView, (EmptySpaceClickRecyclerView)bindings[2]
            , (ConstraintLayout)bindings[1]
            , (ImageView)bindings[7]
            , (ImageView)bindings[3]
            , (View)bindings[4]
            , (EmptySpaceClickRecyclerView)bindings[6]
            , (ConstraintLayout)bindings[5]
            );
        // Assigned after super returns, so these three references are still null while the base
        // constructor runs. The plain View casts accept any view class found in those slots.
        this.controlStart = (View) bindings[8];
        this.controlCenter = (View) bindings[9];
        this.controlEnd = (View) bindings[10];
        ((LinearLayout)bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests the first rebind. That rebind only clears the flag
        // again.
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
        return true;
    }
}
