/*
 * Binds a layout rooted in a RelativeLayout: three ids map to slots 1 to 3 of a four-slot array,
 * and only the ll_search InterceptLinearLayout is passed to InterceptLayoutBinding. No variables
 * are bound. dirtyFlags is 1 after invalidateAll and 0 after executeBindings, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding2;

import ai.braw.aichat.view.InterceptLinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class SearchBinding extends InterceptLayoutBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.typeName, 1);
        viewIdIndex.put(R.id.ll_search, 2);
        viewIdIndex.put(R.id.searchEt, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public SearchBinding(View view) {

        // 4 slots: the root plus indices 1 to 3.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, viewIdIndex));

    }


    private SearchBinding(View view, Object[] mapBindings) {

        super(null, view, ((InterceptLinearLayout) mapBindings[2]));
        
        // The EditText (slot 3) and typeName (slot 1) reach no field; casting them here fails at
        // construction if the layout's view types change.
        InterceptLinearLayout searchLayout = (InterceptLinearLayout) mapBindings[2];
        EditText searchText = (EditText) mapBindings[3];
        TextView typeName = (TextView) mapBindings[1];
        ((RelativeLayout) mapBindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object baseViewModel) {
        // Reports every variable id as handled but stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
