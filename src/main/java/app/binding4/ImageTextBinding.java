package app.binding4;

import ai.braw.aiphone.ui.MainViewModel;
import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.k_2;

import com.aiphone.secondphonenumber.R;

import app.binding.ImageTitleBaseBinding;

public final class ImageTextBinding extends ImageTitleBaseBinding {

    public long dirtyFlags = -1L;

    // Maps layout view ids to their index in the bound views array.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.ViewIds.img, 1);
        viewIds.put(R.ViewIds.text, 2);
    }

    public ImageTextBinding(View root) {
        // Count 3 is the root plus the image and text views.
        Object[] views = k_2.c1(root, 3, null, viewIds);
        super(null, root, (ImageView) views[1], (TextView) views[2]);
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    /**
     * Reads and clears the flags in one locked step.
     */
    @Override
    public final void V0() {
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
    public final boolean Y0() {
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
    public final void a1() {
        synchronized (this) {
            // Uses the value 2. Y0 only tests for nonzero.
            dirtyFlags = 2L;
        }
        f1();
    }

    @Override
    public final boolean j1(int variableId, BaseViewModel model) {
        boolean handled;
        // Only variable id 23 is taken. The cast throws ClassCastException for any other
        // BaseViewModel type.
        if (23 == variableId) {
            // Stores the model in the inherited viewModel field.
            viewModel = (MainViewModel) model;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
