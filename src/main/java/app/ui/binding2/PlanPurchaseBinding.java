/*
 * Finds the views of an inflated layout and hands them to FullScreenBinding. The static table
 * assigns view ids to slots 1 through 54. The public constructor has mapBindings fill a 55-element
 * array, and the private constructor casts chosen slots in the order of the base constructor's
 * parameters. It then clears slot 0's tag, stores this binding on the root view and schedules a
 * first rebind. No variables or expressions exist, so executeBindings only clears dirtyFlags.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.CustomGradientTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class PlanPurchaseBinding extends FullScreenBinding  {

    /**
     * Values run without gaps from 1 to 54, leaving slot 0 unmapped. A new id needs the next free
     * value and a matching increase in the array size passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    
    static {
        viewIdMap.put(R.id.ll_layout, 1);
        viewIdMap.put(R.id.title_bar, 2);
        viewIdMap.put(R.id.memberRightBg, 3);
        viewIdMap.put(R.id.memberName, 4);
        viewIdMap.put(R.id.baseactive, 5);
        viewIdMap.put(R.id.proactive, 6);
        viewIdMap.put(R.id.tvExpired, 7);
        viewIdMap.put(R.id.planName, 8);
        viewIdMap.put(R.id.tvCredit, 9);
        viewIdMap.put(R.id.memberRightIcon, 10);
        viewIdMap.put(R.id.scrollableFeatureContainer, 11);
        viewIdMap.put(R.id.callTrans, 12);
        viewIdMap.put(R.id.callTransTips, 13);
        viewIdMap.put(R.id.whatAppTrans, 14);
        viewIdMap.put(R.id.whatAppTransTips, 15);
        viewIdMap.put(R.id.videoTrans, 16);
        viewIdMap.put(R.id.videoTransTips, 17);
        viewIdMap.put(R.id.zalvoNia, 18);
        viewIdMap.put(R.id.zalvoNiaTips, 19);
        viewIdMap.put(R.id.voiceTrans, 20);
        viewIdMap.put(R.id.voiceTransTips, 21);
        viewIdMap.put(R.id.cameraTrans, 22);
        viewIdMap.put(R.id.cameraTransTips, 23);
        viewIdMap.put(R.id.textTrans, 24);
        viewIdMap.put(R.id.textTransTips, 25);
        viewIdMap.put(R.id.secondPhoneNumber, 26);
        viewIdMap.put(R.id.secondPhoneNumberTips, 27);
        viewIdMap.put(R.id.sendCredit, 28);
        viewIdMap.put(R.id.basicCheckBg, 29);
        viewIdMap.put(R.id.base_t, 30);
        viewIdMap.put(R.id.base_1, 31);
        viewIdMap.put(R.id.base_2, 32);
        viewIdMap.put(R.id.base_3, 33);
        viewIdMap.put(R.id.base_4, 34);
        viewIdMap.put(R.id.base_5, 35);
        viewIdMap.put(R.id.base_6, 36);
        viewIdMap.put(R.id.basicSendCreditNum, 37);
        viewIdMap.put(R.id.proCheckBg, 38);
        viewIdMap.put(R.id.pro, 39);
        viewIdMap.put(R.id.proSendCreditNum, 40);
        viewIdMap.put(R.id.notes_txt, 41);
        viewIdMap.put(R.id.bottomContainer, 42);
        viewIdMap.put(R.id.bottomRoot, 43);
        viewIdMap.put(R.id.price_txt, 44);
        viewIdMap.put(R.id.button, 45);
        viewIdMap.put(R.id.bottomRootUnSub, 46);
        viewIdMap.put(R.id.basicPayBtn, 47);
        viewIdMap.put(R.id.basicPayPrice, 48);
        viewIdMap.put(R.id.proPayBtn, 49);
        viewIdMap.put(R.id.proPayPrice, 50);
        viewIdMap.put(R.id.cl_txt, 51);
        viewIdMap.put(R.id.txt_terms, 52);
        viewIdMap.put(R.id.txt_privacy, 53);
        viewIdMap.put(R.id.txt_restore, 54);
    }

    /**
     * Set to all bits at first, then reset to 1 by the constructor's invalidateAll call.
     */
    public long dirtyFlags = -1;
    public PlanPurchaseBinding(@NonNull View rootView) {
        // 55 is one more than the largest table value, 54. A table value of 55 or more would fall
        // outside this array.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 55, null, viewIdMap));
    }

    private PlanPurchaseBinding(@NonNull View rootView, @NonNull Object[] bindings) {
        // Worked lookup: R.id.base_1 maps to 31, so (ImageView)bindings[31] is the first view
        // argument. Likewise bindings[30] is base_t and bindings[5] is baseactive. The order is
        // positional against FullScreenBinding's constructor, not by slot number. Many arguments
        // share the TextView, ImageView or CustomGradientTextView types, so a swapped pair still
        // compiles. A wrong class makes the cast throw ClassCastException at construction.
        super(null, rootView, (ImageView)bindings[31]
            , (ImageView)bindings[32]
            , (ImageView)bindings[33]
            , (ImageView)bindings[34]
            , (ImageView)bindings[35]
            , (ImageView)bindings[36]
            , (TextView)bindings[30]
            , (TextView)bindings[5]
            , (View)bindings[29]
            , (LinearLayout)bindings[47]
            , (TextView)bindings[48]
            , (TextView)bindings[37]
            , (ConstraintLayout)bindings[43]
            , (ConstraintLayout)bindings[46]
            , (AIButton)bindings[45]
            , (LinearLayout)bindings[51]
            , (CustomGradientTextView)bindings[4]
            , (ImageView)bindings[3]
            , (ImageView)bindings[10]
            , (TextView)bindings[41]
            , (TextView)bindings[8]
            , (TextView)bindings[44]
            , (CustomGradientTextView)bindings[39]
            , (LinearLayout)bindings[49]
            , (TextView)bindings[50]
            , (CustomGradientTextView)bindings[40]
            , (TextView)bindings[6]
            , (AITitleBar)bindings[2]
            , (TextView)bindings[9]
            , (TextView)bindings[7]
            , (TextView)bindings[53]
            , (TextView)bindings[54]
            , (TextView)bindings[52]
            );
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be recovered
        // from the view alone.
        rootView.setTag(R.id.dataBinding, this);
        // Needed for the first pass. Without it, dirtyFlags would keep its starting value and no
        // rebind would be requested.
        invalidateAll();
    }

    /**
     * Runs after requestRebind. Clearing the flag under the object's lock makes hasPendingBindings
     * return false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
            }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value counts as pending. Reading it under the same lock as the writers keeps
        // the check consistent with a concurrent invalidate or rebind.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Returns false, reporting that no field change requires a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        // Returns true for any id without storing the value, so no view reflects it.
        return true;
    }
}
