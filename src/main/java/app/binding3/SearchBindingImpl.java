/*
 * Binds the search screen: mapBindings gathers six slots, and the private constructor passes the
 * clear icon, results list, input and cancel text to the base class, tags the root and marks the
 * binding dirty. Only the dirty word changes afterwards; setVariable accepts the view model id
 * without keeping the value.
 */
package app.binding3;

import ai.braw.contacts.ui.search.SearchContactViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class SearchBindingImpl extends SearchBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray idArray = new SparseIntArray();
        viewIdToIndex = idArray;
        idArray.put(R.id.ll_search, 1);
        viewIdToIndex.put(R.id.searchEt, 2);
        viewIdToIndex.put(R.id.iv_del, 3);
        viewIdToIndex.put(R.id.tv_cancel, 4);
        viewIdToIndex.put(R.id.rv_contacts, 5);
    }

    public SearchBindingImpl(View view) {

        // Six slots: 0 is the root ConstraintLayout, 1 the search bar LinearLayout, and 2 to 5 the
        // input, clear icon, cancel text and list.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdToIndex));

    }


    private SearchBindingImpl(View view, Object[] components) {

        super(null, view, ((ImageView) components[3]), (RecyclerView) components[5], (EditText) components[2], (TextView) components[4]);
        
        // These casts keep nothing but throw ClassCastException if slot 3 or 1 holds another type.
        ImageView deleteIcon = (ImageView) components[3];
        LinearLayout searchBar = (LinearLayout) components[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) components[0];
        constraintLayout.setTag(null);
        // -1 marks all bits pending until invalidateAll sets 0x2 just below.
        dirtyFlags = -1;
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int typeId) {
        return false;
    }

    @Override
    public final boolean setVariable(int propertyId, Object viewModel) {
        boolean hasChanged = true;
        // Variable id 23 is cast to SearchContactViewModel and returns true; other ids return
        // false.
        if (23 == propertyId) {
            SearchContactViewModel searchVm = (SearchContactViewModel)viewModel;
        } else {
            hasChanged = false;
        }
        return hasChanged;
    }
}
