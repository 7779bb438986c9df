/*
 * Binds the common subscribe page, which has no binding expressions. The constructor maps sixteen
 * slots, passes seven views (renewal text, switch icon, product list, bottom view, the tf layout,
 * the later text and the continue button) to SubscribeListBaseBinding, attaches itself to the root
 * and starts a pass. That pass only clears the dirty flag; setVariable and onFieldChange do no
 * work.
 */
package app.ui.binding3;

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

public final class SubscribeCommonBinding extends SubscribeListBaseBinding {

    /**
     * Slot for each view found by id; the casts require slot 13 to be a SubscribeCommonBottomView2
     * and slot 11 an AIButton, so changing those views' types in the layout makes construction
     * throw ClassCastException.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scrollView, 1);
        VIEW_IDS.put(R.id.bg_img, 2);
        VIEW_IDS.put(R.id.title, 3);
        VIEW_IDS.put(R.id.tick_layout, 4);
        VIEW_IDS.put(R.id.has_net, 5);
        VIEW_IDS.put(R.id.product_recyclerview, 6);
        VIEW_IDS.put(R.id.tf, 7);
        VIEW_IDS.put(R.id.subtitle_txt, 8);
        VIEW_IDS.put(R.id.ivSwitch, 9);
        VIEW_IDS.put(R.id.ftDesc, 10);
        VIEW_IDS.put(R.id.txt_continue, 11);
        VIEW_IDS.put(R.id.auto_nenews_txt, 12);
        VIEW_IDS.put(R.id.subscribeCommonBottomView, 13);
        VIEW_IDS.put(R.id.topActionBar, 14);
        VIEW_IDS.put(R.id.tvLater, 15);
    }

    public long dirtyFlags = -1L;

    public SubscribeCommonBinding(View root) {
        // Sixteen slots: the root at 0 and the fifteen ids above.
        this(root, mapBindings(null, root, 16, null, VIEW_IDS));
    }

    private SubscribeCommonBinding(View root, Object[] outArray) {
        // Argument order follows the base constructor: auto_nenews_txt, ivSwitch,
        // product_recyclerview, subscribeCommonBottomView, tf, tvLater, txt_continue.
        super(null, root,
                (TextView) outArray[12],
                (ImageView) outArray[9],
                (RecyclerView) outArray[6],
                (SubscribeCommonBottomView2) outArray[13],
                (ConstraintLayout) outArray[7],
                (TextView) outArray[15],
                (AIButton) outArray[11]);
        // The remaining views are cast but held only in locals, so this binding gives no field for
        // them.
        ImageView bgImg = (ImageView) outArray[2];
        TextView ftDesc = (TextView) outArray[10];
        ConstraintLayout hasNet = (ConstraintLayout) outArray[5];
        TextView subtitleTxt = (TextView) outArray[8];
        LinearLayout tickLayout = (LinearLayout) outArray[4];
        TextView titleText = (TextView) outArray[3];
        ConstraintLayout topActionBar = (ConstraintLayout) outArray[14];
        NestedScrollView scrollView = (NestedScrollView) outArray[1];
        ((ConstraintLayout) outArray[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
            // Any nonzero value marks a pass pending; executeBindings then clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int eventCode) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Reports every variable as handled and ignores the value.
        return true;
    }
}
