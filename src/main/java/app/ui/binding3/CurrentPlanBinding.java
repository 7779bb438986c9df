/*
 * Binds the current plan screen by mapping the root view into twelve slots with viewIds and
 * passing seven of them, in the order ProductListBaseBinding's constructor takes, to that
 * superclass. The root is a NestedScrollView in slot 0. Nothing is observed or bound, and
 * dirtyFlags alone records whether executeBindings has run since the last invalidateAll.
 */
package app.ui.binding3;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class CurrentPlanBinding extends ProductListBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public CurrentPlanBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 12, null,
                viewIds));
    }

    private CurrentPlanBinding(View root, Object[] objs) {
        // Argument order: slot 8 aicall_plan, 4 current_plan_cl, 10 phone_pro_plan, 6
        // plan_price_txt, 3 right_arrow_img, 5 title_plan, 11 txt_continue. Renumbering an id
        // means updating both this call and viewIds.
        super(null, root, (RecyclerView) objs[8], (ConstraintLayout) objs[4],
                (RecyclerView) objs[10], (TextView) objs[6], (ImageView) objs[3],
                (TextView) objs[5], (TextView) objs[11]);
        // invalidateAll() below overwrites this, so dirtyFlags is 1 once the constructor returns.
        dirtyFlags = -1;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objs[2];
        AITitleBar aITitleBar2 = (AITitleBar) objs[1];
        TextView textView4 = (TextView) objs[7];
        TextView textView5 = (TextView) objs[9];
        NestedScrollView nestedScrollView = (NestedScrollView) objs[0];
        nestedScrollView.setTag(null);
        // Registers this binding on the root so looking up the root's binding returns this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll ran after the last executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        // Slots 1 to 11; slot 0 is left for the root scroll view, so the size of 12 is one past
        // the largest index.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.current_title_cl, 2);
        viewIds.put(R.id.right_arrow_img, 3);
        viewIds.put(R.id.current_plan_cl, 4);
        viewIds.put(R.id.title_plan, 5);
        viewIds.put(R.id.plan_price_txt, 6);
        viewIds.put(R.id.txt_aicall_plan, 7);
        viewIds.put(R.id.aicall_plan, 8);
        viewIds.put(R.id.txt_phone_pro, 9);
        viewIds.put(R.id.phone_pro_plan, 10);
        viewIds.put(R.id.txt_continue, 11);
    }
}
