/*
 * Binds a layout with a text, an image and an ok button. The public constructor resolves the views
 * through mapBindings, and the private one hands them to TitleHintBindingBase, tags the root and
 * queues the first pass.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class ImageTextOkBinding extends TitleHintBindingBase {


    /**
     * Slot numbers for mapBindings. Slot 0 holds the root-level LinearLayout, which is why the
     * array size passed below is 4.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {


        viewIndexes.put(R.id.text, 1);


        viewIndexes.put(R.id.img, 2);


        viewIndexes.put(R.id.ok, 3);


    }


    /**
     * Starts at -1, so the object reports pending bindings even before the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1;

    public ImageTextOkBinding(View root) {
        // mapBindings returns a four-element array in the order [0] root LinearLayout, [1] text,
        // [2] img, [3] ok, and the private constructor casts each slot by position.
        this((Object) null, root, mapBindings(null, root, 4, null, viewIndexes));
    }


    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localValue, int localState) {
        return false;
    }



    private ImageTextOkBinding(Object bindingComponent, View root, Object[] bindings) {
        // The base takes image, button and text in that order, so slots 2, 3 and 1 are passed in
        // that sequence.
        super(bindingComponent, root, (ImageView) bindings[2], (AIButton) bindings[3], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under R.id.dataBinding so it can be fetched from the
        // view. invalidateAll then marks everything dirty for the first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
