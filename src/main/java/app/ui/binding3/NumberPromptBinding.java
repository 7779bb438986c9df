/*
 * Binds a prompt layout with a FrameLayout root, resolving twelve ids into a thirteen-slot array
 * and handing eight of the found views to ImageTextBaseBinding. The private constructor casts each
 * slot to its expected type, so a layout whose view at one of these ids has another type fails
 * there with a ClassCastException. After that the root tag is cleared, the binding is stored on
 * the root and a rebind is requested.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class NumberPromptBinding extends ImageTextBaseBinding {

    
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.img, 1);
        viewIndexMap.put(R.id.bot_view, 2);
        viewIndexMap.put(R.id.title, 3);
        viewIndexMap.put(R.id.img_left, 4);
        viewIndexMap.put(R.id.img_right, 5);
        viewIndexMap.put(R.id.small_title, 6);
        viewIndexMap.put(R.id.number, 7);
        viewIndexMap.put(R.id.img_left2, 8);
        viewIndexMap.put(R.id.img_right2, 9);
        viewIndexMap.put(R.id.mirror_number, 10);
        viewIndexMap.put(R.id.sub_title, 11);
        viewIndexMap.put(R.id.txt_continue, 12);
    }

    public long dirtyFlags = -1L;


    public NumberPromptBinding(View root) {
        this(root, mapBindings(null, root, 13, null, viewIndexMap));
    }

    // Views are looked up once and then handed to the base binding.
    private NumberPromptBinding(View root, Object[] bindings) {
        // Slots map to base fields as follows: 4 img_left to imageTopLeft, 8 img_left2 to
        // imageTopRight, 5 img_right to imageLeft, 9 img_right2 to imageRight, 10 mirror_number to
        // titleText, 7 number to numberText, 6 small_title to subtitleText and 3 title to
        // continueText.
        super(null, root, ((ImageView) bindings[4]),
                ((ImageView) bindings[8]),
                ((ImageView) bindings[5]),
                ((ImageView) bindings[9]),
                ((TextView) bindings[10]),
                ((TextView) bindings[7]),
                ((TextView) bindings[6]),
                ((TextView) bindings[3]));
        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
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
    public final boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch (index) {
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean _localize = true;

        return _localize;
    }

}
