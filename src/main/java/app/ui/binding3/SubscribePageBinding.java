/*
 * Binds a subscription page by resolving 27 id-mapped views with mapBindings, passing twelve of
 * them to SubscribeBottomBindingBase, and registering the binding on its root. The only state is a
 * dirty flag. Construction leaves it set, invalidateAll sets it and schedules a pass,
 * hasPendingBindings reports it, and executeBindings clears it without writing any view.
 * setVariable accepts every id and keeps nothing, so no value reaches the layout through binding
 * variables.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

import widget.SubscribeCommonBottomView2;

public final class SubscribePageBinding extends SubscribeBottomBindingBase {

    /**
     * Ids map to slots 1 through 27. mapBindings uses these numbers as indexes into the array it
     * returns.
     */
    public static final SparseIntArray viewIdMap;


    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scrollView, 1);
        viewIdMap.put(R.id.imgBackground, 2);
        viewIdMap.put(R.id.imgStars, 3);
        viewIdMap.put(R.id.tvDesc, 4);
        viewIdMap.put(R.id.productDetailRoot, 5);

        viewIdMap.put(R.id.imgPopular, 6);
        viewIdMap.put(R.id.tvProductName, 7);
        viewIdMap.put(R.id.tvProductDesc, 8);
        viewIdMap.put(R.id.tvDiscountPrice, 9);
        viewIdMap.put(R.id.tvOriPrice, 10);

        viewIdMap.put(R.id.imgPhoneVideo, 11);

        viewIdMap.put(R.id.txt_continue, 12);
        viewIdMap.put(R.id.tf, 13);

        viewIdMap.put(R.id.title_txt, 14);
        viewIdMap.put(R.id.subtitle_txt, 15);
        viewIdMap.put(R.id.ivSwitch, 16);
        viewIdMap.put(R.id.ftDesc, 17);

        viewIdMap.put(R.id.timeIndicator, 18);
        viewIdMap.put(R.id.tvDueToday, 19);
        viewIdMap.put(R.id.tvDueTodayDesc, 20);
        viewIdMap.put(R.id.tvFTTrial, 21);
        viewIdMap.put(R.id.tvPrice, 22);
        viewIdMap.put(R.id.subscribeCommonBottomView, 23);
        viewIdMap.put(R.id.titleBarRoot, 24);
        viewIdMap.put(R.id.topView, 25);
        viewIdMap.put(R.id.tvTitle, 26);
        viewIdMap.put(R.id.tvSkip, 27);



    }

    /**
     * -1 is nonzero, so the binding is pending even before the constructor's invalidateAll sets it
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public SubscribePageBinding(View root) {
        // Size 28 is the highest slot, 27 for tvSkip, plus one.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 28, null, viewIdMap));
    }

    // bindings 为按 viewIdMap 取出的视图，下标 0 是根布局
    private SubscribePageBinding(View root, Object[] bindings) {
        // Twelve views go to the base class by slot: 17 ftDesc, 16 ivSwitch, 23
        // subscribeCommonBottomView, 13, 14 title_txt, 9 tvDiscountPrice, 20 tvDueTodayDesc, 21
        // tvFTTrial, 10 tvOriPrice, 22 tvPrice, 27 tvSkip, and 12 txt_continue as an AIButton.
        // Each cast throws at construction if the layout holds another view type at that id.
        super(null, root, (ConstraintLayout) bindings[17], (ImageView) bindings[16],
                (SubscribeCommonBottomView2) bindings[23], (ConstraintLayout) bindings[13],
                (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[20],
                (TextView) bindings[21], (TextView) bindings[10], (TextView) bindings[22],
                (TextView) bindings[27], (AIButton) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Lets code holding only the root view recover this binding.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass right after construction.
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
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no field change triggers a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        // Returns true for any id without storing the value.
        return true;
    }
}
