/*
 * Binds the gender selection screen. The constructor maps the view tree into six slots, passes the
 * title bar and the male and female rows with their selection images to the base class, tags the
 * root with this binding and invalidates. No data flows through it: executeBindings only resets
 * dirtyFlags, and setVariable accepts any id.
 */
package app.databinding2;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.ContactOptionsBinding;

import com.aiphone.secondphonenumber.R;

public final class GenderSelectBinding extends ContactOptionsBinding {

    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;

    public GenderSelectBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, viewIds));
    }

    private GenderSelectBinding(View view, Object[] objArr) {
        // The casts follow the base's parameter order, not slot order: title bar from slot 1, then
        // the female row from slot 4 and its image from slot 5, then the male row from slot 2 and
        // its image from slot 3, so the female views precede the male ones.
        super((Object) null, view, (AITitleBar) objArr[1], (RelativeLayout) objArr[4], (ImageView) objArr[5], (RelativeLayout) objArr[2], (ImageView) objArr[3]);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.aiTitleBar, 1);
        viewIds.put(R.id.male, 2);
        viewIds.put(R.id.maleSelected, 3);
        viewIds.put(R.id.female, 4);
        viewIds.put(R.id.femaleSelected, 5);
    }
}
