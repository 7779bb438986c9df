/*
 * Binds a feature list layout that has no binding expressions. The constructor maps 37 view slots,
 * hands twelve of them (the pay options, the save tip and the text links) to
 * FeatureListBindingBase, attaches itself to the root and starts a pass through invalidateAll.
 * executeBindings then only clears the flag, since nothing is bound. setVariable and onFieldChange
 * take no part in filling the views.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.aiphone.secondphonenumber.R;

public final class FeatureListBinding extends FeatureListBindingBase {

    /**
     * Gives the slot for each view found by id, 1 to 36; slot 0 is the root, cast to
     * ConstraintLayout. Each id must name a view of the type its slot is cast to, or construction
     * throws ClassCastException.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.contentRoot, 1);
        VIEW_IDS.put(R.id.scrollableFeatureContainer, 2);
        VIEW_IDS.put(R.id.list_cl, 3);
        VIEW_IDS.put(R.id.title, 4);
        VIEW_IDS.put(R.id.subTitle, 5);
        VIEW_IDS.put(R.id.callTrans, 6);
        VIEW_IDS.put(R.id.callTransTips, 7);
        VIEW_IDS.put(R.id.whatAppTrans, 8);
        VIEW_IDS.put(R.id.whatAppTransTips, 9);
        VIEW_IDS.put(R.id.videoTrans, 10);
        VIEW_IDS.put(R.id.videoTransTips, 11);
        VIEW_IDS.put(R.id.zalvoNia, 12);
        VIEW_IDS.put(R.id.zalvoNiaTips, 13);
        VIEW_IDS.put(R.id.voiceTrans, 14);
        VIEW_IDS.put(R.id.voiceTransTips, 15);
        VIEW_IDS.put(R.id.cameraTrans, 16);
        VIEW_IDS.put(R.id.cameraTransTips, 17);
        VIEW_IDS.put(R.id.textTrans, 18);
        VIEW_IDS.put(R.id.textTransTips, 19);
        VIEW_IDS.put(R.id.secondPhoneNumber, 20);
        VIEW_IDS.put(R.id.secondPhoneNumberTips, 21);
        VIEW_IDS.put(R.id.proCheckBg, 22);
        VIEW_IDS.put(R.id.notes_txt, 23);
        VIEW_IDS.put(R.id.topPayView, 24);
        VIEW_IDS.put(R.id.topProductName, 25);
        VIEW_IDS.put(R.id.topPayPrice, 26);
        VIEW_IDS.put(R.id.topPayPricePerWeek, 27);
        VIEW_IDS.put(R.id.saveTip, 28);
        VIEW_IDS.put(R.id.bottomPayView, 29);
        VIEW_IDS.put(R.id.bottomProductName, 30);
        VIEW_IDS.put(R.id.bottomPayPrice, 31);
        VIEW_IDS.put(R.id.cl_txt, 32);
        VIEW_IDS.put(R.id.txt_terms, 33);
        VIEW_IDS.put(R.id.txt_privacy, 34);
        VIEW_IDS.put(R.id.txt_restore, 35);
        VIEW_IDS.put(R.id.tvLater, 36);
    }

    /**
     * Starts at -1 so hasPendingBindings is true until the constructor's invalidateAll sets 0x1.
     */
    public long dirtyFlags = -1L;

    public FeatureListBinding(View root) {
        // 37 slots: the root plus the 36 ids in VIEW_IDS.
        this(root, mapBindings(null, root, 37, null, VIEW_IDS));
    }

    private FeatureListBinding(View root, Object[] outArray) {
        // Argument order follows the base constructor, not slot order: 31 becomes bottomPayPrice,
        // 29 bottomPayView, 30 bottomProductName, 28 saveTip, 26 topPayPrice, 27
        // topPayPricePerWeek, 24 topPayView, 25 topProductName, 36 tvLater, 34 txtPrivacy, 35
        // txtRestore and 33 txtTerms.
        super(null, root,
                (TextView) outArray[31],
                (LinearLayout) outArray[29],
                (TextView) outArray[30],
                (TextView) outArray[28],
                (TextView) outArray[26],
                (TextView) outArray[27],
                (LinearLayout) outArray[24],
                (TextView) outArray[25],
                (TextView) outArray[36],
                (TextView) outArray[34],
                (TextView) outArray[35],
                (TextView) outArray[33]);
        // These views are cast, which checks their types, but kept only as locals, so this binding
        // exposes no field for them.
        TextView callTrans = (TextView) outArray[6];
        TextView callTransTips = (TextView) outArray[7];
        TextView cameraTrans = (TextView) outArray[16];
        TextView cameraTransTips = (TextView) outArray[17];
        LinearLayout clTxt = (LinearLayout) outArray[32];
        ConstraintLayout contentRoot = (ConstraintLayout) outArray[1];
        TextView zalvoNia = (TextView) outArray[12];
        TextView zalvoNiaTips = (TextView) outArray[13];
        ConstraintLayout listCl = (ConstraintLayout) outArray[3];
        TextView notesTxt = (TextView) outArray[23];
        View proCheckBg = (View) outArray[22];
        NestedScrollView scrollableFeatureContainer = (NestedScrollView) outArray[2];
        TextView secondPhoneNumber = (TextView) outArray[20];
        TextView secondPhoneNumberTips = (TextView) outArray[21];
        TextView subTitle = (TextView) outArray[5];
        TextView textTrans = (TextView) outArray[18];
        TextView textTransTips = (TextView) outArray[19];
        TextView titleText = (TextView) outArray[4];
        TextView videoTrans = (TextView) outArray[10];
        TextView videoTransTips = (TextView) outArray[11];
        TextView voiceTrans = (TextView) outArray[14];
        TextView voiceTransTips = (TextView) outArray[15];
        TextView whatAppTrans = (TextView) outArray[8];
        TextView whatAppTransTips = (TextView) outArray[9];
        ((ConstraintLayout) outArray[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no expressions, a pass only clears the flags so hasPendingBindings turns false.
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
            // Any nonzero value marks a pass pending; 0x1 is the only bit this class uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int eventCode) {
        // No observable is registered, so there is no field change to handle.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Reports every variable as handled and ignores its value, so setting a variable changes
        // nothing in the views.
        return true;
    }
}
