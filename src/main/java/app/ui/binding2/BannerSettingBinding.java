/*
 * Binds a layout with a title bar, a banner with its indicator, a description block and a setting
 * button. One view-tree walk fills an 8-slot array; four slots go to BannerBinding's fields and
 * the description views stay in locals. There are no variables, so a rebind only clears the flag.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class BannerSettingBinding extends BannerBinding {

    /**
     * Slot 0 is the root layout, and the ids take slots 1 to 7, so the array has 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.bannerIndicator, 3);
        sViewsWithIds.put(R.id.descBg, 4);
        sViewsWithIds.put(R.id.descTitle, 5);
        sViewsWithIds.put(R.id.descContent, 6);
        sViewsWithIds.put(R.id.buttonSetting, 7);
    }

    public BannerSettingBinding(View view) {
            this(null, view, mapBindings(null, view, 8, null, sViewsWithIds));
    }
    private BannerSettingBinding(Object bindingComponent, View root, Object[] bindings) {
        // The order is banner, indicator, button, title bar, which matches slots 2, 3, 7 and 1.
        super(bindingComponent, root, ((com.youth.banner.Banner) bindings[2])
            , (ai.braw.common.widget.BannerCircleIndicator) bindings[3]
            , ((ai.braw.common.widget.AIButton) bindings[7])
            , (ai.braw.common.widget.AITitleBar) bindings[1])
            ;
        // Slots 4, 6 and 5 are cast, but no field keeps them; a view of the wrong type still
        // throws here.
        View descBackground = (View) bindings[4];
        TextView descContent = (TextView) bindings[6];
        TextView descTitle = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones initial flag with 1 and schedules one rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
