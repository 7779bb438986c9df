package app.ui.binding2;

import ai.braw.aichat.ui.MeFragmentViewModel;
import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.CustomGradientTextView;
import ai.braw.common.widget.RatioFrameLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;
import androidx.lifecycle.x_2;

import app.di.IncludedLayouts;

import com.aiphone.secondphonenumber.R;
import com.aiphone.secondphonenumber.R.ViewIds;

import net.center.blurview.ShapeBlurView;

/**
 * Binding for the profile screen. It owns one included layout, manage_number_layout, and forwards
 * lifecycle, refresh, dirty checks and a1 to it.
 */
public final class MeFragmentBinding extends ProfileBaseBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 51 matches the bindings array size passed to c1 below. manage_number_layout is
        // registered for the view in slot 1, with its binding in slot 2.
        sIncludes = new IncludedLayouts(51);
        sIncludes.setIncludes(1,
                        new int[] {2},
                        new int[] {R.layout.manage_number_layout},
                        new String[] {"manage_number_layout"});
        // Slots 0 to 2 are not mapped here: 0 is the scroll view root, 1 hosts the include and 2
        // holds the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.topView, 3);
        sViewsWithIds.put(ViewIds.llSubAndCredit, 4);
        sViewsWithIds.put(ViewIds.vipBg, 5);
        sViewsWithIds.put(ViewIds.vipNameAndStatusLayout, 6);
        sViewsWithIds.put(ViewIds.vipName, 7);
        sViewsWithIds.put(ViewIds.baseactive, 8);
        sViewsWithIds.put(ViewIds.proactive, 9);
        sViewsWithIds.put(ViewIds.tvExpired, 10);
        sViewsWithIds.put(ViewIds.unSubCl, 11);
        sViewsWithIds.put(ViewIds.img1, 12);
        sViewsWithIds.put(ViewIds.title1, 13);
        sViewsWithIds.put(ViewIds.img2, 14);
        sViewsWithIds.put(ViewIds.title2, 15);
        sViewsWithIds.put(ViewIds.img3, 16);
        sViewsWithIds.put(ViewIds.title3, 17);
        sViewsWithIds.put(ViewIds.btnUnSub, 18);
        sViewsWithIds.put(ViewIds.basicPlanCl, 19);
        sViewsWithIds.put(ViewIds.baseimg1, 20);
        sViewsWithIds.put(ViewIds.basetitle1, 21);
        sViewsWithIds.put(ViewIds.baseimg2, 22);
        sViewsWithIds.put(ViewIds.basetitle2, 23);
        sViewsWithIds.put(ViewIds.btnBaseSub, 24);
        sViewsWithIds.put(ViewIds.proPlanCl, 25);
        sViewsWithIds.put(ViewIds.proimg1, 26);
        sViewsWithIds.put(ViewIds.protitle1, 27);
        sViewsWithIds.put(ViewIds.proimg1_next, 28);
        sViewsWithIds.put(ViewIds.expiredCl, 29);
        sViewsWithIds.put(ViewIds.expiretitle1, 30);
        sViewsWithIds.put(ViewIds.btnexpireSub, 31);
        sViewsWithIds.put(ViewIds.vipIcon, 32);
        sViewsWithIds.put(ViewIds.vipGoPay, 33);
        sViewsWithIds.put(ViewIds.ll1, 34);
        sViewsWithIds.put(ViewIds.callSettingOb, 35);
        sViewsWithIds.put(ViewIds.ll2, 36);
        sViewsWithIds.put(ViewIds.howToUseWelnoVel, 37);
        sViewsWithIds.put(ViewIds.faq, 38);
        sViewsWithIds.put(ViewIds.view_faq, 39);
        sViewsWithIds.put(ViewIds.feedback, 40);
        sViewsWithIds.put(ViewIds.shareOrFollowUs, 41);
        sViewsWithIds.put(ViewIds.about, 42);
        sViewsWithIds.put(ViewIds.viewTopMask, 43);
        sViewsWithIds.put(ViewIds.clAvatar, 44);
        sViewsWithIds.put(ViewIds.clImageAvatar, 45);
        sViewsWithIds.put(ViewIds.imgUserAva, 46);
        sViewsWithIds.put(ViewIds.redDot, 47);
        sViewsWithIds.put(ViewIds.tvUserNick, 48);
        sViewsWithIds.put(ViewIds.imgNickNameIcon, 49);
        sViewsWithIds.put(ViewIds.tvUserId, 50);
    }
    /**
     * All bits stay set until a1 in the constructor replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;

    public MeFragmentBinding(View root) {
        // 51 is one past the highest slot, 50.
        this(root, k_2.c1(root, 51, sIncludes, sViewsWithIds));
    }

    private MeFragmentBinding(View root, Object[] bindings) {
        super(null, root,
                (AINormalOptionBar) bindings[42], 
                (TextView) bindings[8], 
                (ConstraintLayout) bindings[19], 
                (TextView) bindings[31], 
                (AINormalOptionBar) bindings[35], 
                (ConstraintLayout) bindings[44], 
                (ConstraintLayout) bindings[45], 
                (ConstraintLayout) bindings[29], 
                (TextView) bindings[30], 
                (AINormalOptionBar) bindings[38], 
                (AINormalOptionBar) bindings[40], 
                (AINormalOptionBar) bindings[37], 
                (ImageView) bindings[49], 
                (ImageView) bindings[46], 
                (RatioFrameLayout) bindings[4], 
                (ManageNumberLayoutBinding) bindings[2], 
                (ConstraintLayout) bindings[25], 
                (TextView) bindings[9], 
                (View) bindings[47], 
                (ScrollView) bindings[0], 
                (AINormalOptionBar) bindings[41], 
                (TextView) bindings[10], 
                (TextView) bindings[50], 
                (TextView) bindings[48], 
                (ConstraintLayout) bindings[11], 
                (View) bindings[39], 
                (ShapeBlurView) bindings[43], 
                (ImageView) bindings[5], 
                (FrameLayout) bindings[33], 
                (ImageView) bindings[32], 
                (CustomGradientTextView) bindings[7]);
        // Type checks for the views that are not kept as fields
        ImageView baseImage1 = (ImageView) bindings[20];
        ImageView baseImage2 = (ImageView) bindings[22];
        TextView baseTitle1 = (TextView) bindings[21];
        TextView baseTitle2 = (TextView) bindings[23];
        TextView baseSubscribeButton = (TextView) bindings[24];
        TextView unsubscribeButton = (TextView) bindings[18];
        ImageView image1 = (ImageView) bindings[12];
        ImageView image2 = (ImageView) bindings[14];
        ImageView image3 = (ImageView) bindings[16];
        LinearLayout optionsLayout1 = (LinearLayout) bindings[34];
        LinearLayout optionsLayout2 = (LinearLayout) bindings[36];
        ImageView proImage1 = (ImageView) bindings[26];
        ImageView proImage1Next = (ImageView) bindings[28];
        TextView proTitle1 = (TextView) bindings[27];
        TextView title1 = (TextView) bindings[13];
        TextView title2 = (TextView) bindings[15];
        TextView title3 = (TextView) bindings[17];
        View topView = (View) bindings[3];
        LinearLayout vipNameAndStatusLayout = (LinearLayout) bindings[6];
        // Links the included binding back to this one through its W field; this is skipped when
        // that binding is null.
        k_2 manageNumbers = manageNumbersBinding;
        if (manageNumbers != null) {
            manageNumbers.W = this;
        }
        ((RelativeLayout) bindings[1]).setTag(null);
        scrollView.setTag(null);
        // Stores this binding on the root under the dataBinding key, so it can be fetched from the
        // view.
        root.setTag(ViewIds.dataBinding, this);
        a1();
    }

    /**
     * Passes the same owner on to the included binding after the base class has received it.
     */
    @Override
    public final void i1(x_2 lifecycleOwner) {
        super.i1(lifecycleOwner);
        manageNumbersBinding.i1(lifecycleOwner);
    }

    /**
     * Clears this binding's flags first, then lets the included binding run W0, so both are
     * handled in one pass.
     */
    @Override
    public final void V0() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        manageNumbersBinding.W0();
    }

    /**
     * Pending work in either this binding or the included one counts as pending.
     */
    @Override
    public final boolean Y0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (manageNumbersBinding.Y0()) {
            return true;
        }
        return false;
    }

    /**
     * Marks this binding with 0x4 and the included one through its own a1 before f1 runs, so both
     * start fully dirty.
     */
    @Override
    public final void a1() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        manageNumbersBinding.a1();
        f1();
    }

    /**
     * Local field 0 is the included manage-number binding; changes on any other local field are
     * ignored.
     */
    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChange((ManageNumberLayoutBinding) object, fieldId);
    }
    /**
     * Only field id 0 sets bit 0x1 and reports a change; any other id returns false.
     */
    private boolean onFieldChange(ManageNumberLayoutBinding manageNumbers, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    result = true;
            }
        }
        return result;
    }

    /**
     * Accepts only id 24. The cast throws ClassCastException if the value is not a
     * MeFragmentViewModel.
     */
    @Override
    public final boolean j1(int variableId, BaseViewModel variable)  {
        boolean variableSet = true;
            if (24 == variableId) {
                MeFragmentViewModel model = (MeFragmentViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
