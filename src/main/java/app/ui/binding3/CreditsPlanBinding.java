/*
 * Binds the credits plan screen. mapBindings fills a twelve-slot array from the root using
 * viewIds, four slots are handed up to CreditsPlanBaseBinding as its public fields, and the rest
 * are only type-checked by their casts. Binding state is only dirtyFlags, which is 1 after
 * construction and 0 after executeBindings, so hasPendingBindings tells whether a rebind has run
 * since the last invalidateAll.
 */
package app.ui.binding3;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class CreditsPlanBinding extends CreditsPlanBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public CreditsPlanBinding(View root) {
        // Twelve slots: slot 0 for the root and slots 1 to 11 from viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null,
                viewIds));
    }

    private CreditsPlanBinding(View root, Object[] objs) {
        // Slot 11 becomes creditsPlanList, slot 9 generalCreditsValue, slot 5 creditsStr and slot
        // 1 titleBar. creditsStr therefore receives the view with id num, not slot 6 with id
        // credits_str.
        super(null, root, (RecyclerView) objs[11], (TextView) objs[9],
                (TextView) objs[5], (AITitleBar) objs[1]);
        dirtyFlags = -1;
        TextView textView2 = (TextView) objs[4];
        TextView textView3 = (TextView) objs[6];
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[7];
        TextView textView4 = (TextView) objs[10];
        TextView textView5 = (TextView) objs[8];
        ImageView imageView2 = (ImageView) objs[3];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objs[2];
        ConstraintLayout constraintLayout4 = (ConstraintLayout) objs[0];
        // Slot 0 is the root ConstraintLayout; its tag is cleared once mapBindings has used it.
        constraintLayout4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        // Accepts any variable id without storing it, so callers setting a variable see success
        // and nothing changes.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Asks the base class to schedule executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is all a rebind does here; no view is updated.
            dirtyFlags = 0;
        }
    }

    static {
        // Slot indexes 1 to 11 must match the casts in the private constructor, for example
        // general_credits_value at 9 is read as a TextView.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.number_cl, 2);
        viewIds.put(R.id.icon, 3);
        viewIds.put(R.id.blance_txt, 4);
        viewIds.put(R.id.num, 5);
        viewIds.put(R.id.credits_str, 6);
        viewIds.put(R.id.general_credits_cl, 7);
        viewIds.put(R.id.general_credits_txt, 8);
        viewIds.put(R.id.general_credits_value, 9);
        viewIds.put(R.id.general_credits_memo, 10);
        viewIds.put(R.id.credits_plan_recyclerview, 11);
    }
}
