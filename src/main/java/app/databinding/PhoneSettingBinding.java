/*
 * Binds a phone setting layout under a root ConstraintLayout. Its views are name and number texts,
 * a line view, a switch, a topView layout, an arrow, an edit field, a LinearLayout with id
 * textSize and a TextView with id size. Eight of the views go to PhoneSettingBaseBinding, and the
 * line view is only cast. Construction tags the root with this binding and requests a rebind,
 * which with no variables only clears the dirty flag.
 */
package app.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class PhoneSettingBinding extends PhoneSettingBaseBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.phoneName, 1);
        viewIdToIndex.put(R.id.phoneNumber, 2);
        viewIdToIndex.put(R.id.line, 3);
        viewIdToIndex.put(R.id.ivSwitch, 4);
        viewIdToIndex.put(R.id.topView, 5);
        viewIdToIndex.put(R.id.ivArrow, 6);
        viewIdToIndex.put(R.id.appCompatEditText, 7);
        viewIdToIndex.put(R.id.textSize, 8);
        viewIdToIndex.put(R.id.size, 9);
    }
    public PhoneSettingBinding(View root) {
        // 10 is the nine id slots plus slot 0.
        this(root, mapBindings(null, root, 10, null, viewIdToIndex));
    }

    private PhoneSettingBinding(View root, Object[] bindings) {
        // By id: appCompatEditText becomes input, ivArrow becomes icon, ivSwitch becomes toggle,
        // phoneName becomes titleText, phoneNumber becomes summaryText, size becomes detailText,
        // textSize becomes topLayout and topView becomes bottomLayout.
        super(null,root,((AppCompatEditText) bindings[7]),
                ((ImageView) bindings[6]),((MaterialSwitch) bindings[4]),(TextView) bindings[1],
                (TextView) bindings[2],(TextView) bindings[9],(LinearLayout) bindings[8],
                (LinearLayout) bindings[5]);
        
        AppCompatEditText input = (AppCompatEditText) bindings[7];
        ImageView arrowIcon = (ImageView) bindings[6];
        MaterialSwitch toggle = (MaterialSwitch) bindings[4];
        // Bound view without a field in the base binding
        View lineView = (View) bindings[3];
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
        // The flag is 1 after construction and becomes 0 only after executeBindings.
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
