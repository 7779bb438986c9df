/*
 * Concrete binding for the payment screen that adds an id table and a dirty flag to the view
 * fields of PaymentPageBaseBinding. Its views arrive already resolved through the public
 * constructor, unlike the sibling bindings here that find their views with mapBindings. Rebinding
 * is a flag cycle: invalidateAll sets the flag and schedules a pass, hasPendingBindings reports
 * it, and executeBindings clears it without writing to any view, since no variables are held.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class PaymentPageBinding extends PaymentPageBaseBinding  {

    /**
     * Maps 37 layout view ids to slot numbers 1 through 37. These are the indexes a mapBindings
     * call would use to place each view in its result array.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.contentRoot, 1);
        viewIdMap.put(R.id.scrollableFeatureContainer, 2);
        viewIdMap.put(R.id.list_cl, 3);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.subTitle, 5);
        viewIdMap.put(R.id.callTrans, 6);
        viewIdMap.put(R.id.callTransTips, 7);
        viewIdMap.put(R.id.whatAppTrans, 8);
        viewIdMap.put(R.id.whatAppTransTips, 9);
        viewIdMap.put(R.id.videoTrans, 10);

        viewIdMap.put(R.id.videoTransTips, 11);
        viewIdMap.put(R.id.zalvoNia, 12);
        viewIdMap.put(R.id.zalvoNiaTips, 13);
        viewIdMap.put(R.id.voiceTrans, 14);
        viewIdMap.put(R.id.voiceTransTips, 15);
        viewIdMap.put(R.id.cameraTrans, 16);
        viewIdMap.put(R.id.cameraTransTips, 17);
        viewIdMap.put(R.id.textTrans, 18);
        viewIdMap.put(R.id.textTransTips, 19);

        viewIdMap.put(R.id.secondPhoneNumber, 20);
        viewIdMap.put(R.id.secondPhoneNumberTips, 21);
        viewIdMap.put(R.id.proCheckBg, 22);
        viewIdMap.put(R.id.notes_txt, 23);
        viewIdMap.put(R.id.topPayView, 24);
        viewIdMap.put(R.id.topProductName, 25);
        viewIdMap.put(R.id.topPayPrice, 26);
        viewIdMap.put(R.id.topPayPricePerWeek, 27);

        viewIdMap.put(R.id.saveTip, 28);
        viewIdMap.put(R.id.bottomPayView, 29);
        viewIdMap.put(R.id.bottomProductName, 30);
        viewIdMap.put(R.id.bottomPayPrice, 31);
        viewIdMap.put(R.id.btnContinue, 32);

        viewIdMap.put(R.id.cl_txt, 33);
        viewIdMap.put(R.id.txt_terms, 34);
        viewIdMap.put(R.id.txt_privacy, 35);
        viewIdMap.put(R.id.txt_restore, 36);
        viewIdMap.put(R.id.tvLater, 37);

    }

    /**
     * Starts at 0, so a freshly built binding reports no pending work; the constructor does not
     * call invalidateAll.
     */
    public long mDirtyFlags;

    public PaymentPageBinding(Object bindingComponent, View root, TextView titleText, FrameLayout trialContainer, TextView footerText, AIButton continueButton, ConstraintLayout contentLayout, TextView topPriceText, TextView topPriceNote, RelativeLayout bottomPayLayout, TextView productNameText, TextView priceSubText, TextView saveText, TextView termsText, TextView privacyText) {
        super(bindingComponent, root, titleText, trialContainer, footerText, continueButton, contentLayout, topPriceText, topPriceNote, bottomPayLayout, productNameText, priceSubText, saveText, termsText, privacyText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks the binding dirty, and 1 is the only value set here.
            mDirtyFlags = 1L;
        }
        // Asks the base class to run executeBindings later rather than now, so several
        // invalidations before that pass lead to a single pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock the writers use, so a value set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. With no variables there is nothing to write to
            // the views, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field change needs a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        // Returns true for every id without keeping the value, so callers see any variable as
        // accepted while nothing changes on screen.
        return true;
    }
}
