/*
 * Binds one row of a language list. The constructor maps three slots, passes the selection image
 * at slot 2 and the name text at slot 1 to TextBindingBase, then registers itself on the root and
 * invalidates. No row content is set here: executeBindings clears dirtyFlags, and setVariable
 * returns true for any id without storing anything.
 */
package app.databinding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.TextBindingBase;

import com.aiphone.secondphonenumber.R;

public final class LanguageItemBinding extends TextBindingBase {

    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;

    public LanguageItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    private LanguageItemBinding(View view, Object[] objArr) {
        // The image comes before the text in this call, the reverse of their slot numbers;
        // swapping the casts would hand the base views of the wrong type.
        super((Object) null, view, (ImageView) objArr[2], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        ((RelativeLayout) objArr[0]).setTag(null);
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
        sparseIntArray.put(R.id.tv_name, 1);
        viewIds.put(R.id.selectedIv, 2);
    }
}
