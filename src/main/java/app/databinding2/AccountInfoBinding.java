/*
 * Binds an account-info layout. The static viewIdMap numbers its views, mapBindings collects them
 * into an array by those numbers, and the private constructor hands the array entries to the
 * superclass and tags the root. dirtyFlags is the only state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 * setVariable accepts only variable id 23.
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AITitleBar;
import ai.braw.setting.ui.account.AccountInfoVM;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class AccountInfoBinding extends SettingsBindingBase 
 {
    /**
     * Every bit is set at declaration. The constructor's invalidateAll() call replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is left for the root, so
     * the ten entries use 1 to 10 and the array needs 11 slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

        viewIdMap.put(R.id.aiTitleBar, 1);
        viewIdMap.put(R.id.clProfile, 2);
        viewIdMap.put(R.id.tvLeftText, 3);
        viewIdMap.put(R.id.imgUserAva, 4);
        viewIdMap.put(R.id.ivRightArrow, 5);
        viewIdMap.put(R.id.nameOb, 6);
        viewIdMap.put(R.id.idOb, 7);
        viewIdMap.put(R.id.myCallerIdOb, 8);
        viewIdMap.put(R.id.linkGoogleIdOb, 9);
        viewIdMap.put(R.id.tvSignOut, 10);
    }

    public AccountInfoBinding(View root) {
        // The 11 passed here must stay one more than the highest index in viewIdMap, or
        // bindings[10] would fall outside the array.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, viewIdMap));
    }

    private AccountInfoBinding(View root, Object[] bindings) {
        // The superclass parameter order is not the index order, so each cast follows viewIdMap.
        // For example, bindings[7] is R.id.idOb and bindings[9] is R.id.linkGoogleIdOb.
        super(null, root,
                (AITitleBar) bindings[1],
                (ConstraintLayout) bindings[2],
                (AINormalOptionBar) bindings[7],
                (ImageView) bindings[4],
                (AINormalOptionBar) bindings[9],
                (AINormalOptionBar) bindings[8],
                (AINormalOptionBar) bindings[6],
                (TextView) bindings[10]);
        // views without a field are still type-checked
        ImageView rightArrow = (ImageView) bindings[5];
        TextView leftText = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the flags go from all bits set to 0x2 only after every view is in place.
        // hasPendingBindings then returns true until executeBindings runs.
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
        // Reads under the same lock that executeBindings() and invalidateAll() write under.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                // Any id other than 23 returns false. For 23 the only effect is this cast, which
                // throws ClassCastException if a non-null value is not an AccountInfoVM.
                AccountInfoVM viewModel = (AccountInfoVM) variable;
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
}
