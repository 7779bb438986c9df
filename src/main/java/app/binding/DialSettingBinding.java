/*
 * Binds the dial-settings layout. mapBindings walks the inflated tree and fills a 23-slot array:
 * slot 0 holds the root and slots 1 to 22 hold the views listed in idMap. The constructor casts
 * some slots into SettingsBaseBinding's arguments, casts the rest only to check their types,
 * clears the root's tag and registers itself on the root. No data is bound, so executeBindings
 * only clears dirtyFlags.
 */
package app.binding;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class DialSettingBinding extends SettingsBaseBinding {

    /**
     * Slot numbers here are the indexes the constructor reads. For example, R.id.call is slot 12
     * and becomes the second view argument to the base constructor, as a LinearLayout.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.aiTitleBar, 1);
        idMap.put(R.id.linearLayout8, 2);
        idMap.put(R.id.remoteLayout, 3);
        idMap.put(R.id.remoteLan, 4);
        idMap.put(R.id.remoteLanLange, 5);
        idMap.put(R.id.imageView6, 6);
        idMap.put(R.id.localLayout, 7);
        idMap.put(R.id.localLan, 8);
        idMap.put(R.id.localLanLange, 9);
        idMap.put(R.id.imageView7, 10);
        idMap.put(R.id.callTypeChoose, 11);
        idMap.put(R.id.call, 12);
        idMap.put(R.id.callIcon, 13);
        idMap.put(R.id.video, 14);
        idMap.put(R.id.videoIcon, 15);
        idMap.put(R.id.creat, 16);
        idMap.put(R.id.creatTest, 17);
        idMap.put(R.id.creditNum, 18);
        idMap.put(R.id.tip, 19);
        idMap.put(R.id.tip1, 20);
        idMap.put(R.id.tip2, 21);
        idMap.put(R.id.rcCode, 22);
    }

    public DialSettingBinding(View root) {

        // 23 is the root slot plus the 22 slots in idMap.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 23, null, idMap));

    }


    private DialSettingBinding(View root, Object[] bindings) {

        // The base constructor takes views in its own order, not slot order: slot 1 first, then
        // 12, 13, 16, 18, 8, 9, 4, 5, 14 and 15. A cast throws ClassCastException if the layout
        // holds a different view type under that id.
        super(null,
                root,
                (AITitleBar) bindings[1],
                (LinearLayout) bindings[12],
                (ImageView) bindings[13],
                (AIButton) bindings[16],
                (TextView) bindings[18],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[9],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[5],
                (LinearLayout) bindings[14],
                (ImageView) bindings[15]
        );
        
        // Views the base binding does not keep are still type-checked
        LinearLayout callTypeChoose = (LinearLayout) bindings[11];
        AIButton creatTest = (AIButton) bindings[17];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView7 = (ImageView) bindings[10];
        LinearLayout linearLayout8 = (LinearLayout) bindings[2];
        LinearLayout localLayout = (LinearLayout) bindings[7];
        ImageView rcCode = (ImageView) bindings[22];
        LinearLayout remoteLayout = (LinearLayout) bindings[3];
        TextView tip = (TextView) bindings[19];
        TextView tip1 = (TextView) bindings[20];
        TextView tip2 = (TextView) bindings[21];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id, stores nothing and returns true.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // mark every binding dirty, then schedule a rebind
        synchronized (this) {
            // Setting 0x1 marks the binding pending, and this constructor-time call replaces the
            // initial -1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
