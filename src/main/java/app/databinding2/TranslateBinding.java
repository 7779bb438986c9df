/*
 * Binds the translation screen layout without keeping any of its views. The constructor maps
 * sixteen slots with viewIds, passes only the root and a zero observed-field count to
 * PlainBaseBinding, registers itself under R.id.dataBinding and calls invalidateAll.
 * executeBindings clears dirtyFlags, onFieldChange never asks for a rebind, and setVariable
 * returns true for any id.
 */
package app.databinding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class TranslateBinding extends PlainBaseBinding {

    /**
     * Slots 1 to 15 follow the root at 0, which is why 16 is passed to mapBindings; any new entry
     * needs a slot below that count.
     */
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;

    public TranslateBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 16, null, viewIds));
    }

    private TranslateBinding(View view, Object[] objArr) {
        super((Object) null, 0, view);
        // -1 covers construction only; the invalidateAll call at the end of the constructor sets
        // it to 1.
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
        viewIds.put(R.id.localLan, 2);
        viewIds.put(R.id.textView7, 3);
        viewIds.put(R.id.localLanLange, 4);
        viewIds.put(R.id.imageView7, 5);
        viewIds.put(R.id.exchangeTransfer, 6);
        viewIds.put(R.id.remoteLan, 7);
        viewIds.put(R.id.textView6, 8);
        viewIds.put(R.id.remoteLanLange, 9);
        viewIds.put(R.id.imageView6, 10);
        viewIds.put(R.id.llSearch, 11);
        viewIds.put(R.id.searchEt, 12);
        viewIds.put(R.id.hint, 13);
        viewIds.put(R.id.transInfo, 14);
        viewIds.put(R.id.indexLayout, 15);
    }
}
