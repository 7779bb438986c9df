/*
 * Binds a layout with left and right language bars, a swap image, guide titles, headphone language
 * labels, several text views and a button. One view-tree walk fills a 16-slot array, and every
 * slot except the root is cast into a local. PlainBaseBinding receives only the component and the
 * root, so this class exposes none of the views as fields. There are no variables, so a rebind
 * only clears the flag.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

import app.databinding2.PlainBaseBinding;

public final class LangGuideBinding extends PlainBaseBinding {

    /**
     * The ids take slots 1 to 15; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftLangLayout, 1);
        sViewsWithIds.put(R.id.leftLangName, 2);
        sViewsWithIds.put(R.id.exchangeLang, 3);
        sViewsWithIds.put(R.id.rightLangLayout, 4);
        sViewsWithIds.put(R.id.rightLangName, 5);
        sViewsWithIds.put(R.id.guideImage, 6);
        sViewsWithIds.put(R.id.remoteGuideTitle, 7);
        sViewsWithIds.put(R.id.localGuideTitle, 8);
        sViewsWithIds.put(R.id.guideHeadphonesLayout, 9);
        sViewsWithIds.put(R.id.headphonesLeftLang, 10);
        sViewsWithIds.put(R.id.headphonesRightLang, 11);
        sViewsWithIds.put(R.id.faceTranExpenses2Layout, 12);
        sViewsWithIds.put(R.id.faceTranExpenses2, 13);
        sViewsWithIds.put(R.id.faceTranExpenses, 14);
        sViewsWithIds.put(R.id.button, 15);
    }

    public LangGuideBinding(View view) {
            this(null, view, mapBindings(null, view, 16, null, sViewsWithIds));
    }
    private LangGuideBinding(Object bindingComponent, View root, Object[] bindings) {
        // PlainBaseBinding takes the root as its last argument.
        super(bindingComponent, 0, root);
        // Fifteen casts check each slot's type and throw ClassCastException on a mismatch, but no
        // field keeps the views.
        AIButton button = (AIButton) bindings[15];
        ImageView exchangeLang = (ImageView) bindings[3];
        TextView faceTranExpenses = (TextView) bindings[14];
        TextView faceTranExpenses2 = (TextView) bindings[13];
        LinearLayout faceTranExpenses2Layout = (LinearLayout) bindings[12];
        RelativeLayout guideHeadphonesLayout = (RelativeLayout) bindings[9];
        ImageView guideImage = (ImageView) bindings[6];
        TextView headphonesLeftLang = (TextView) bindings[10];
        TextView headphonesRightLang = (TextView) bindings[11];
        LinearLayout leftLangLayout = (LinearLayout) bindings[1];
        TextView leftLangName = (TextView) bindings[2];
        TextView localGuideTitle = (TextView) bindings[8];
        TextView remoteGuideTitle = (TextView) bindings[7];
        LinearLayout rightLangLayout = (LinearLayout) bindings[4];
        TextView rightLangName = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets a binding lookup on the root view find this object.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the field initializer's all-ones value, so the flag ends at 1 with one
        // rebind queued.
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
        // Reports every id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        // Only clears the flag; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
