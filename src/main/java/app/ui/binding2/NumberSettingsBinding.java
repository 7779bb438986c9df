/*
 * Binds the number settings screen, whose root is a ScrollView. One pass over the view tree fills
 * a 28-slot array using viewIdIndexes, and the private constructor casts the slots it needs into
 * the base class's parameter order, tags the root and requests a first rebind. setVariable()
 * recognises only id 23 and casts its value to NumberViewModel. executeBindings() has no
 * expressions, so each rebind just clears dirtyFlags. invalidateAll(), hasPendingBindings() and
 * executeBindings() touch that flag only under the instance lock.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.NumberViewModel;
import ai.braw.common.widget.AINormalOptionBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class NumberSettingsBinding extends SettingsBaseBinding2 {

    /**
     * Starts with all bits set. This initializer runs after super(...) returns, and the
     * constructor's invalidateAll() call then replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    // Maps layout view ids to their slot in the bindings array.
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.top_view_bg, 1);
        viewIdIndexes.put(R.id.title, 2);
        viewIdIndexes.put(R.id.tv_gold_count, 3);
        viewIdIndexes.put(R.id.img_setting, 4);
        viewIdIndexes.put(R.id.img_banner_bg, 5);
        viewIdIndexes.put(R.id.guide, 6);
        viewIdIndexes.put(R.id.tv_img_title, 7);
        viewIdIndexes.put(R.id.tv_continue, 8);
        viewIdIndexes.put(R.id.banner_group, 9);
        viewIdIndexes.put(R.id.ll1, 10);
        viewIdIndexes.put(R.id.clLinkGoogle, 11);
        viewIdIndexes.put(R.id.img_user_ava, 12);
        viewIdIndexes.put(R.id.tvLinkGoogleTitle, 13);
        viewIdIndexes.put(R.id.tvLinkGoogleSubTitle, 14);
        viewIdIndexes.put(R.id.linkedNumberOb, 15);
        viewIdIndexes.put(R.id.tvCallerID, 16);
        viewIdIndexes.put(R.id.ivRightArrow, 17);
        viewIdIndexes.put(R.id.tvCallerIDStatus, 18);
        viewIdIndexes.put(R.id.ll2, 19);
        viewIdIndexes.put(R.id.callSettingOb, 20);
        viewIdIndexes.put(R.id.aiAutoReply, 21);
        viewIdIndexes.put(R.id.manageNumbersOb, 22);
        viewIdIndexes.put(R.id.ll3, 23);
        viewIdIndexes.put(R.id.faq, 24);
        viewIdIndexes.put(R.id.view_faq, 25);
        viewIdIndexes.put(R.id.feedback, 26);
        viewIdIndexes.put(R.id.about, 27);
    }


    public NumberSettingsBinding(View touchView) {
        // 28 slots: slot 0 holds the root and slots 1 to 27 hold the ids above; there is no
        // binding component and there are no included layouts.
        this(touchView, ViewDataBinding.mapBindings(null, touchView, 28, null, viewIdIndexes));
    }

    // Receives the child views resolved in a single pass over the layout.
    private NumberSettingsBinding(View touchView, Object[] bindings) {
        // Slots are taken out of numeric order (27 first, 21 second) because each one goes to the
        // base parameter for its view. A cast fails with ClassCastException if the layout's view
        // has another type, and an id missing from the tree gives a null field. After this call,
        // the root in slot 0 has its plain tag cleared.
        super(null, touchView, ((AINormalOptionBar) bindings[27]), ((AINormalOptionBar) bindings[21]), ((Group) bindings[9]), ((AINormalOptionBar) bindings[20]), ((ConstraintLayout) bindings[11]), ((AINormalOptionBar) bindings[24]), ((AINormalOptionBar) bindings[26]), ((ImageView) bindings[5]), ((ImageView) bindings[4]), ((ImageView) bindings[12]), ((ConstraintLayout) bindings[15]), ((AINormalOptionBar) bindings[22]), ((TextView) bindings[16]), ((TextView) bindings[18]), ((TextView) bindings[8]), ((TextView) bindings[3]), ((TextView) bindings[14]), ((TextView) bindings[13]), ((View) bindings[25]));
        ((ScrollView) bindings[0]).setTag(null);
        // Stored under a key, so a later lookup on the root under R.id.dataBinding returns
        // this binding.
        touchView.setTag(R.id.dataBinding, this);
        // Comes after the tags are set, so the rebind it requests finds a fully built binding, and
        // the 0x2 replaces the initializer's -1.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() true.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags !=  0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 returns true. A value that is not a NumberViewModel throws
        // ClassCastException, and the value is not kept. Every other id returns false.
        if (23 == variableId) {
                NumberViewModel viewModel = (NumberViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base tracks no local fields here, so every id reports no change.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; clearing the flag ends the pending rebind.
            dirtyFlags = 0;
        }
    }
}
