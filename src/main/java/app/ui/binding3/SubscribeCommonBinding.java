package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import widget.SubscribeCommonBottomView2;

/**
 * Holds the views of its layout without binding any data, so V0 only clears the flags.
 */
public final class SubscribeCommonBinding extends SubscribeListBaseBinding {

    /**
     * Maps view ids to slots 1 to 15. Slot 0 is the root ConstraintLayout, which is read
     * separately.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.scrollView, 1);
        VIEW_IDS.put(R.ViewIds.bg_img, 2);
        VIEW_IDS.put(R.ViewIds.title, 3);
        VIEW_IDS.put(R.ViewIds.tick_layout, 4);
        VIEW_IDS.put(R.ViewIds.has_net, 5);
        VIEW_IDS.put(R.ViewIds.product_recyclerview, 6);
        VIEW_IDS.put(R.ViewIds.tf, 7);
        VIEW_IDS.put(R.ViewIds.subtitle_txt, 8);
        VIEW_IDS.put(R.ViewIds.ivSwitch, 9);
        VIEW_IDS.put(R.ViewIds.ftDesc, 10);
        VIEW_IDS.put(R.ViewIds.txt_continue, 11);
        VIEW_IDS.put(R.ViewIds.auto_nenews_txt, 12);
        VIEW_IDS.put(R.ViewIds.subscribeCommonBottomView, 13);
        VIEW_IDS.put(R.ViewIds.topActionBar, 14);
        VIEW_IDS.put(R.ViewIds.tvLater, 15);
    }

    public long dirtyFlags = -1L;

    public SubscribeCommonBinding(View root) {
        // 16 is one more than the largest slot, 15. Adding a view needs a new slot and a higher
        // count.
        this(root, c1(root, 16, null, VIEW_IDS));
    }

    private SubscribeCommonBinding(View root, Object[] outArray) {
        super(null, root,
                (TextView) outArray[12],
                (ImageView) outArray[9],
                (RecyclerView) outArray[6],
                (SubscribeCommonBottomView2) outArray[13],
                (ConstraintLayout) outArray[7],
                (TextView) outArray[15],
                (AIButton) outArray[11]);
        ImageView bgImg = (ImageView) outArray[2];
        TextView ftDesc = (TextView) outArray[10];
        ConstraintLayout hasNet = (ConstraintLayout) outArray[5];
        TextView subtitleTxt = (TextView) outArray[8];
        LinearLayout tickLayout = (LinearLayout) outArray[4];
        TextView titleText = (TextView) outArray[3];
        ConstraintLayout topActionBar = (ConstraintLayout) outArray[14];
        NestedScrollView scrollView = (NestedScrollView) outArray[1];
        ((ConstraintLayout) outArray[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    @Override
    public final void V0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void a1() {
        synchronized (this) {
            // Marks one bit pending, so Y0 stays true until the next V0.
            dirtyFlags = 0x1L;
        }
        f1();
    }

    @Override
    public final boolean d1(int fieldIndex, int eventCode, Object object) {
        // Nothing is observed, so no field change is ever reported.
        return false;
    }

    @Override
    public final boolean j1(int variableId, BaseViewModel viewModel) {
        // Returns true for every variable id without storing the view model.
        return true;
    }
}
