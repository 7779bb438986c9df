/*
 * Binds a product option layout by resolving 21 id-mapped views with mapBindings, passing ten of
 * them to ProductBindingBase, and registering the binding on the root view. The dirty flag is the
 * only state the methods share. invalidateAll sets it and schedules a pass, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view. setVariable accepts any id
 * without storing it.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class ProductOptionBinding extends ProductBindingBase {

    /**
     * Twenty-one ids map to slots 1 through 21. mapBindings uses these slot numbers as indexes
     * into the array it returns.
     */
    public static final SparseIntArray viewIdMap;


    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clRoot, 1);
        viewIdMap.put(R.id.viewDashLine, 2);
        viewIdMap.put(R.id.imgSelectIcon, 3);
        viewIdMap.put(R.id.tvProductName, 4);
        viewIdMap.put(R.id.tvIntroducePrice, 5);
        viewIdMap.put(R.id.tvProductPrice, 6);
        viewIdMap.put(R.id.clEarphone, 7);
        viewIdMap.put(R.id.viewEarphoneBg, 8);
        viewIdMap.put(R.id.imgEarphoneIcon, 9);
        viewIdMap.put(R.id.tvEarphoneTitle, 10);
        viewIdMap.put(R.id.tvEarphoneDesc, 11);
        viewIdMap.put(R.id.imgBonus, 12);
        viewIdMap.put(R.id.tvPrice, 13);
        viewIdMap.put(R.id.clEnglish, 14);
        viewIdMap.put(R.id.viewEnglishBg, 15);
        viewIdMap.put(R.id.imgEnglishIcon, 16);
        viewIdMap.put(R.id.tvEnglishTitle, 17);
        viewIdMap.put(R.id.tvEnglishDesc, 18);
        viewIdMap.put(R.id.imgBonus2, 19);
        viewIdMap.put(R.id.tvEnglishPrice, 20);

        viewIdMap.put(R.id.bonusHint, 21);
    }

    /**
     * -1 means pending from the moment the object exists. The constructor's invalidateAll replaces
     * it with 1.
     */
    public long mDirtyFlags = -1L;

    public ProductOptionBinding(View root) {
        // Size 22 is the highest slot, 21 for bonusHint, plus one.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 22, null, viewIdMap));
    }

    // bindings 为按 viewIdMap 取出的视图，下标 0 是根布局
    private ProductOptionBinding(View root, Object[] bindings) {
        // Views are passed by slot in this order: 21 bonusHint, 7 clEarphone, 14 clEnglish, 3
        // imgSelectIcon, 20 tvEnglishPrice, 5 tvIntroducePrice, 13 tvPrice, 4 tvProductName, 6
        // tvProductPrice and 2 viewDashLine. A cast throws at construction if the layout holds
        // another view type at one of these ids.
        super(null, root, (AppCompatTextView) bindings[21], (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[14], (ImageView) bindings[3], (TextView) bindings[20],
                (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[4],
                (TextView) bindings[6], (ImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Lets code holding only the root view find this binding again.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    public final void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag, so hasPendingBindings turns false.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field change causes a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        return true;
    }
}
