/*
 * Binds a scrolling screen layout. The constructor maps the root's views into 51 slots, hands most
 * of them to ProfileBaseBinding, and wires one included layout in as a nested binding. Binding
 * work passes through to that nested binding: invalidateAll and executeBindings forward to it,
 * hasPendingBindings also asks it, and its change callbacks arrive through onFieldChange on local
 * field 0. This binding's own flags drive no view updates; executeBindings only clears them before
 * running the nested bindings.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.MeFragmentViewModel;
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.aiphone.secondphonenumber.R;

import net.center.blurview.ShapeBlurView;

public final class MeFragmentBinding extends ProfileBaseBinding  {

    /**
     * Records which layouts are included inside which views, so that mapBindings can create their
     * nested bindings.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(51);
        // The view in slot 1 includes manage_number_layout, and the binding for that layout is
        // placed in slot 2 of the bindings array.
        sIncludes.setIncludes(1, new String[] {"manage_number_layout"}, new int[] {2}, new int[] {R.layout.manage_number_layout});
        // Maps view ids that carry no binding tag to slots 3 through 50. Slots 0 and 1 are the
        // tagged views and slot 2 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.llSubAndCredit, 4);
        sViewsWithIds.put(R.id.vipBg, 5);
        sViewsWithIds.put(R.id.vipNameAndStatusLayout, 6);
        sViewsWithIds.put(R.id.vipName, 7);
        sViewsWithIds.put(R.id.baseactive, 8);
        sViewsWithIds.put(R.id.proactive, 9);
        sViewsWithIds.put(R.id.tvExpired, 10);
        sViewsWithIds.put(R.id.unSubCl, 11);
        sViewsWithIds.put(R.id.img1, 12);
        sViewsWithIds.put(R.id.title1, 13);
        sViewsWithIds.put(R.id.img2, 14);
        sViewsWithIds.put(R.id.title2, 15);
        sViewsWithIds.put(R.id.img3, 16);
        sViewsWithIds.put(R.id.title3, 17);
        sViewsWithIds.put(R.id.btnUnSub, 18);
        sViewsWithIds.put(R.id.basicPlanCl, 19);
        sViewsWithIds.put(R.id.baseimg1, 20);
        sViewsWithIds.put(R.id.basetitle1, 21);
        sViewsWithIds.put(R.id.baseimg2, 22);
        sViewsWithIds.put(R.id.basetitle2, 23);
        sViewsWithIds.put(R.id.btnBaseSub, 24);
        sViewsWithIds.put(R.id.proPlanCl, 25);
        sViewsWithIds.put(R.id.proimg1, 26);
        sViewsWithIds.put(R.id.protitle1, 27);
        sViewsWithIds.put(R.id.proimg1_next, 28);
        sViewsWithIds.put(R.id.expiredCl, 29);
        sViewsWithIds.put(R.id.expiretitle1, 30);
        sViewsWithIds.put(R.id.btnexpireSub, 31);
        sViewsWithIds.put(R.id.vipIcon, 32);
        sViewsWithIds.put(R.id.vipGoPay, 33);
        sViewsWithIds.put(R.id.ll1, 34);
        sViewsWithIds.put(R.id.callSettingOb, 35);
        sViewsWithIds.put(R.id.ll2, 36);
        sViewsWithIds.put(R.id.howToUseWelnoVel, 37);
        sViewsWithIds.put(R.id.faq, 38);
        sViewsWithIds.put(R.id.view_faq, 39);
        sViewsWithIds.put(R.id.feedback, 40);
        sViewsWithIds.put(R.id.shareOrFollowUs, 41);
        sViewsWithIds.put(R.id.about, 42);
        sViewsWithIds.put(R.id.viewTopMask, 43);
        sViewsWithIds.put(R.id.clAvatar, 44);
        sViewsWithIds.put(R.id.clImageAvatar, 45);
        sViewsWithIds.put(R.id.imgUserAva, 46);
        sViewsWithIds.put(R.id.redDot, 47);
        sViewsWithIds.put(R.id.tvUserNick, 48);
        sViewsWithIds.put(R.id.imgNickNameIcon, 49);
        sViewsWithIds.put(R.id.tvUserId, 50);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x4.
     * Either way, bindings stay pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public MeFragmentBinding(View root) {
        // The array size of 51 matches the include table and is one past the highest slot, 50.
        this(root, ViewDataBinding.mapBindings(null, root, 51, sIncludes, sViewsWithIds));
    }

    private MeFragmentBinding(View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, so a layout with a
        // different view type at a slot fails here with ClassCastException. Slot 2 is the nested
        // binding and slot 0 is the root ScrollView.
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
                (ChatListBaseBinding) bindings[2], 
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
        // The nested binding is attached as contained only when the include produced one, so that
        // its rebind requests go through this binding.
        ViewDataBinding manageNumbers = manageNumbersLayout;
        if (manageNumbers != null) {
            setContainedBinding(manageNumbers);
        }
        ((RelativeLayout) bindings[1]).setTag(null);
        scrollView.setTag(null);
        // Storing this binding under the dataBinding tag lets DataBindingUtil.getBinding(root)
        // return it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        manageNumbersLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // Runs the included layout's pending bindings as part of this pass.
        executeBindingsOn(manageNumbersLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change that is waiting only in the included layout still counts as pending here.
        if (manageNumbersLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding too, so that a full refresh reaches the included views.
        manageNumbersLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 is handled, and its object is the included ChatListBaseBinding.
        // Other ids return false, so no rebind is requested.
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChange((ChatListBaseBinding) object, fieldId);
    }
    private boolean onFieldChange(ChatListBaseBinding manageNumbers, int fieldId) {
        boolean result = false;
        // Field id 0 sets bit 0x1 and returns true, and ViewDataBinding then requests a rebind.
        // Any other field id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    result = true;
            }
        }
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 24 is accepted, and it is cast to MeFragmentViewModel. Other ids
            // return false.
            if (24 == variableId) {
                MeFragmentViewModel model = (MeFragmentViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
