/*
 * Binding for the subscription screen layout, whose root is a FrameLayout. viewIdMap gives each
 * view id a slot from 1 to 35, mapBindings fills a 36-slot array with the root in slot 0, and the
 * constructor hands ten of those views to AICallBinding in that constructor's parameter order.
 * There are no variables: invalidateAll sets mDirtyFlags to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings is true in between.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class SubscriptionBinding extends AICallBinding {
    public long mDirtyFlags;
    /**
     * Slot numbers here are the array indices read in the constructor, e.g. R.id.ivSwitch maps to
     * 23, so mapBindings[23] is the MaterialSwitch; changing a number means changing the matching
     * index below.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rootBg, 1);
        viewIdMap.put(R.id.fitLow, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.tick_layout, 4);
        viewIdMap.put(R.id.view0, 5);
        viewIdMap.put(R.id.tick0, 6);
        viewIdMap.put(R.id.view1, 7);
        viewIdMap.put(R.id.tick1, 8);
        viewIdMap.put(R.id.view2, 9);
        viewIdMap.put(R.id.tick2, 10);
        viewIdMap.put(R.id.view3, 11);
        viewIdMap.put(R.id.tick3, 12);
        viewIdMap.put(R.id.no_net, 13);
        viewIdMap.put(R.id.no_net_img, 14);
        viewIdMap.put(R.id.title_no_net, 15);
        viewIdMap.put(R.id.subtitle_no_net, 16);
        viewIdMap.put(R.id.txt_retry, 17);
        viewIdMap.put(R.id.has_net, 18);
        viewIdMap.put(R.id.product_recyclerview, 19);
        viewIdMap.put(R.id.ft_layout, 20);
        viewIdMap.put(R.id.title_txt, 21);
        viewIdMap.put(R.id.subtitle_txt, 22);
        viewIdMap.put(R.id.ivSwitch, 23);
        viewIdMap.put(R.id.txt_continue, 24);
        viewIdMap.put(R.id.continueHint, 25);
        viewIdMap.put(R.id.img_arrow, 26);
        viewIdMap.put(R.id.icon_heild, 27);
        viewIdMap.put(R.id.no_payment_txt, 28);
        viewIdMap.put(R.id.auto_nenews_txt, 29);
        viewIdMap.put(R.id.cl_txt, 30);
        viewIdMap.put(R.id.txt_terms, 31);
        viewIdMap.put(R.id.txt_privacy, 32);
        viewIdMap.put(R.id.txt_restore, 33);
        viewIdMap.put(R.id.notes_txt, 34);
        viewIdMap.put(R.id.close_img, 35);
    }

    public SubscriptionBinding(View arg44) {
        // 36 slots: the 35 mapped ids plus the root at index 0.
        this(arg44, ViewDataBinding.mapBindings(null, arg44, 36, null, viewIdMap));
    }

    // Receives the views found in the layout, indexed as in viewIdMap.
    private SubscriptionBinding(View arg44, Object[] mapBindings) {
        // Argument order follows AICallBinding's constructor, not slot order, e.g. slot 20
        // (ft_layout) comes first and slot 24 (txt_continue) last; each cast throws
        // ClassCastException if the layout's view for that id has a different type.
        super(null, arg44, (ConstraintLayout)mapBindings[20], (ImageView)mapBindings[27], (ImageView)mapBindings[26], (MaterialSwitch)mapBindings[23], (TextView)mapBindings[28], (TextView)mapBindings[34], (RecyclerView)mapBindings[19], (TextView)mapBindings[22], (TextView)mapBindings[21], (TextView)mapBindings[24]);
        TextView autoRenewsText = (TextView)mapBindings[29];
        ConstraintLayout clTextLayout = (ConstraintLayout)mapBindings[30];
        ImageView closeImage = (ImageView)mapBindings[35];
        TextView continueHint = (TextView)mapBindings[25];
        View fitLow = (View)mapBindings[2];
        ConstraintLayout hasNetLayout = (ConstraintLayout)mapBindings[18];
        ConstraintLayout noNetLayout = (ConstraintLayout)mapBindings[13];
        ImageView noNetImage = (ImageView)mapBindings[14];
        ImageView rootBg = (ImageView)mapBindings[1];
        TextView subtitleNoNet = (TextView)mapBindings[16];
        TextView tick0 = (TextView)mapBindings[6];
        TextView tick1 = (TextView)mapBindings[8];
        TextView tick2 = (TextView)mapBindings[10];
        TextView tick3 = (TextView)mapBindings[12];
        ConstraintLayout tickLayout = (ConstraintLayout)mapBindings[4];
        TextView title = (TextView)mapBindings[3];
        TextView titleNoNet = (TextView)mapBindings[15];
        TextView privacyText = (TextView)mapBindings[32];
        TextView restoreText = (TextView)mapBindings[33];
        TextView retryText = (TextView)mapBindings[17];
        TextView termsText = (TextView)mapBindings[31];
        ImageView view0 = (ImageView)mapBindings[5];
        ImageView view1 = (ImageView)mapBindings[7];
        ImageView view2 = (ImageView)mapBindings[9];
        ImageView view3 = (ImageView)mapBindings[11];
        this.mDirtyFlags = -1;
        ((FrameLayout)mapBindings[0]).setTag(null);
        arg44.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // Always false, since there are no observable fields whose changes should cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int field, Object binder) {
        // Returns true for every id while storing nothing.
        return true;
    }
}
