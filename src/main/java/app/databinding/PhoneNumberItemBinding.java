/*
 * Binds a phone-number row: name and number texts, do-not-disturb, voicemail and call-forward
 * icons, and a right arrow, all inside a root ConstraintLayout. Five of these views go to
 * ContactItemBaseBinding, and the arrow is only cast. Construction tags the root and marks the
 * binding dirty. No variables are bound, so a rebind only clears the flag.
 */
package app.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class PhoneNumberItemBinding extends ContactItemBaseBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.tv_num_name, 1);
        viewIdToIndex.put(R.id.tv_num, 2);
        viewIdToIndex.put(R.id.not_disturb_icon, 3);
        viewIdToIndex.put(R.id.voice_mail_icon, 4);
        viewIdToIndex.put(R.id.call_forward_icon, 5);
        viewIdToIndex.put(R.id.ivRightArrow, 6);
    }
    public PhoneNumberItemBinding(View root) {
        // 7 covers the six id slots plus slot 0.
        this(root, mapBindings(null, root, 7, null, viewIdToIndex));
    }

    private PhoneNumberItemBinding(View root, Object[] bindings) {
        // By id, following the base constructor's parameter order: call_forward_icon becomes
        // leftIcon, not_disturb_icon becomes rightIcon, tv_num becomes primaryText, tv_num_name
        // becomes secondaryText and voice_mail_icon becomes statusIcon.
        super(null, root, ((ImageView) bindings[5]), (ImageView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[4]);
        
        ImageView callForwardIcon = (ImageView) bindings[5];
        // Bound view without a field in the base binding
        ImageView arrowIcon = (ImageView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
    @Override
    public final boolean onFieldChange(int index, Object object, int field) { return false; }
    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, since invalidateAll sets the
        // flag to 1.
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return false;
    }
    @Override
    public final boolean setVariable(int index, Object obj) {
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) { this.mDirtyFlags = 1; }
        requestRebind();
    }
}
