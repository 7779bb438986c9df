/*
 * Contact row binding that receives its views already resolved through its constructor instead of
 * mapping a view tree itself. It binds no data: invalidateAll sets dirtyFlags to 1 and requests a
 * rebind, executeBindings clears the flag, and setVariable reports success for every id without
 * storing anything.
 */
package app.databinding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class ContactItemBinding extends ContactItemBaseBinding {

    /**
     * Id-to-slot table for the four row views, name, hint, selectedIv and line, in slots 1 to 4
     * after the root at 0.
     */
    public static final SparseIntArray viewIds;
    
    /**
     * Starts at 0 because the constructor does not call invalidateAll, so hasPendingBindings
     * returns false until invalidateAll runs.
     */
    public long dirtyFlags;

    public ContactItemBinding(Object obj, View view, LinearLayout linearLayout, TextView textView, View view2, TextView textView2, ImageView imageView) {
        super(obj, view, linearLayout, textView, view2, textView2, imageView);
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
        sparseIntArray.put(R.id.name, 1);
        viewIds.put(R.id.hint, 2);
        viewIds.put(R.id.selectedIv, 3);
        viewIds.put(R.id.line, 4);
    }
}
