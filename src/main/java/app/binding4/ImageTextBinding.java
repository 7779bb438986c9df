/*
 * Binds a root LinearLayout with an image and a text view that the base class keeps, and accepts
 * one variable, a MainViewModel under id 23. Construction maps views through viewIds, passes slots
 * 1 and 2 to the base, tags the root and calls invalidateAll, which sets dirtyFlags to 2.
 * executeBindings then clears the flags without writing to any view.
 */
package app.binding4;

import ai.braw.aiphone.ui.MainViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

import app.binding.ImageTitleBaseBinding;

public final class ImageTextBinding extends ImageTitleBaseBinding {

    public long dirtyFlags = -1L;

    // Maps layout view ids to their index in the bound views array.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.img, 1);
        viewIds.put(R.id.text, 2);
    }

    public ImageTextBinding(View root) {

        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));

    }


    private ImageTextBinding(View root, Object[] views) {

        // Slot 1 is the ImageView from R.id.img and slot 2 the TextView from R.id.text, passed to
        // the base in that order.
        super(null, root, (ImageView) views[1], (TextView) views[2]);
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {

            {
                flags = this.dirtyFlags;

                if (flags == 0L) {
                    return;
                }
                this.dirtyFlags = 0L;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            {
                if (dirtyFlags == 0L) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value here is 2 rather than 1; hasPendingBindings only checks for nonzero, so it
            // reports true either way.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        boolean handled;
        // Only id 23 is accepted: setVariable(23, vm) returns true, while any other id returns
        // false and leaves the field as it was. A model that is not a MainViewModel throws
        // ClassCastException; null passes the cast and is stored.
        if (23 == variableId) {
            // Stores the model in the inherited titleHintView field.
            titleHintView = (MainViewModel) model;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
