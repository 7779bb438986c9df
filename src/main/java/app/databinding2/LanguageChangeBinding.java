/*
 * Binds the language change screen, handing on only the RecyclerView at slot 2. The constructor
 * maps three slots, gives the list to RecyclerViewBaseBinding, registers the binding on the root
 * under R.id.dataBinding and calls invalidateAll so a first rebind is requested. executeBindings
 * does nothing beyond clearing dirtyFlags, and setVariable accepts variable 23 and refuses every
 * other id.
 */
package app.databinding2;

import ai.braw.setting.ui.set.LanguageChangeVm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class LanguageChangeBinding extends RecyclerViewBaseBinding {

    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;

    public LanguageChangeBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    private LanguageChangeBinding(View view, Object[] objArr) {
        super((Object) null, view, (RecyclerView) objArr[2]);
        // -1 marks every bit dirty during construction; the invalidateAll call at the end of the
        // constructor replaces it with 2.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because the base receives zero observed fields, so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        boolean z;
        if (23 == i) {
            // The view model is only type-checked, not stored
            LanguageChangeVm languageChangeVm = (LanguageChangeVm) baseViewModel;
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.titleBar, 1);
        viewIds.put(R.id.languageRv, 2);
    }
}
