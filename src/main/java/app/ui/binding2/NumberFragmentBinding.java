/*
 * Binds a screen layout that has no data-driven views. The constructor maps the root into 16
 * slots, passes the views in slots 9 and 7 to ButtonBaseBinding3, and stores three more views in
 * inherited fields. After that, the binding cycle only sets, reports and clears a dirty-flag word.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.NumberViewModel;
import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AINormalOptionBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class NumberFragmentBinding extends ButtonBaseBinding3  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBgIv, 1);
        sViewsWithIds.put(R.id.topLL, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.hiTv, 4);
        sViewsWithIds.put(R.id.settingIv, 5);
        sViewsWithIds.put(R.id.recFl, 6);
        sViewsWithIds.put(R.id.hasNumbersLl, 7);
        sViewsWithIds.put(R.id.noNumberLl, 8);
        sViewsWithIds.put(R.id.btnPickAiPowerNumber, 9);
        sViewsWithIds.put(R.id.getNumberIv, 10);
        sViewsWithIds.put(R.id.rec2Fl, 11);
        sViewsWithIds.put(R.id.autoReply, 12);
        sViewsWithIds.put(R.id.selectAnce, 13);
        sViewsWithIds.put(R.id.selectBtn, 14);
        sViewsWithIds.put(R.id.title, 15);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces this with 0x2. Either way,
     * the binding reports pending until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public NumberFragmentBinding(View root) {
        // 16 is one past the highest slot, 15, so every bindings index used below is in range.
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private NumberFragmentBinding(View root, Object[] bindings) {
        // Slots 9 and 7 go to the parent in that order, and a view of another type at either slot
        // fails the cast.
        super(null, root,
                (AIButton) bindings[9],
                (LinearLayout) bindings[7]);
        // Type checks for the views that are not kept as fields
        AINormalOptionBar autoReply = (AINormalOptionBar) bindings[12];
        ImageView getNumberImage = (ImageView) bindings[10];
        TextView hiText = (TextView) bindings[4];
        ImageView icon = (ImageView) bindings[3];
        LinearLayout noNumberLayout = (LinearLayout) bindings[8];
        LinearLayout rec2Layout = (LinearLayout) bindings[11];
        LinearLayout recLayout = (LinearLayout) bindings[6];
        ImageView settingImage = (ImageView) bindings[5];
        ImageView topBgImage = (ImageView) bindings[1];
        RelativeLayout topLayout = (RelativeLayout) bindings[2];
        // Unlike the locals above, these three views are kept in fields declared by the parent, so
        // callers can reach them after construction.
        selectAnce = (View) bindings[13];
        selectBtn = (AIButton) bindings[14];
        title = (TextView) bindings[15];
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No view reads a variable, so a binding pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 23 is stored in boundVariable without setting a dirty bit or requesting a
        // rebind, which matches executeBindings reading nothing. Other ids return false.
        if (23 == variableId) {
            boundVariable = (NumberViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
