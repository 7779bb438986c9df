/*
 * Binds a rename layout to AbstractRenameBinding. viewIdMap gives the title bar, name input and
 * delete button slots 1 to 3, and mapBindings fills a 4-slot array with the root in slot 0. The
 * private constructor passes them up and tags the root. invalidateAll sets dirtyFlags to 0x2 and
 * requests a rebind, and executeBindings resets it to 0. setVariable recognises only id 23.
 */
package app.databinding2;

import ai.braw.common.widget.AITitleBar;
import ai.braw.setting.ui.account.RenameVm;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class RenameBinding extends AbstractRenameBinding 
 {
    /**
     * Every bit is set at declaration. The constructor's invalidateAll() call replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

        viewIdMap.put(R.id.aiTB, 1);
        viewIdMap.put(R.id.reNameEt, 2);
        viewIdMap.put(R.id.deleteButton, 3);
    }

    public RenameBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    private RenameBinding(View root, Object[] bindings) {
        // The superclass wants the delete button before the name field, so bindings[3]
        // (R.id.deleteButton) comes before bindings[2] (R.id.reNameEt).
        super(null, root,
                (AITitleBar) bindings[1],
                (ImageView) bindings[3],
                (EditText) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding under R.id.dataBinding before invalidateAll, so it can
        // be fetched from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // Checked under the same lock that executeBindings() and invalidateAll() use to write the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report returns false.
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the id of the view model variable
        if (23 == variableId) {
                // For id 23 the only effect is this cast, which throws ClassCastException if a
                // non-null value is not a RenameVm. Any other id returns false.
                RenameVm viewModel = (RenameVm) variable;
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
}
