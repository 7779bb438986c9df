/*
 * Concrete add-contact binding that binds no model values and only keeps a dirty-flag word:
 * invalidateAll sets a bit under the lock and asks for a rebind, executeBindings clears the word,
 * and hasPendingBindings reports whether it is non-zero. The static table gives view ids slot
 * indices 1 to 14 for the data binding library's view lookup, while the constructor takes views
 * already found and forwards them unchanged to the base class.
 */
package app.binding3;

import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.CircleImageView;
import ai.braw.contacts.ui.AddContactVm;
import ai.braw.contacts.view.EditAddPhoneView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class AddContactBindingImpl extends AddContactBinding {
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll first runs.
     */
    public long dirtyFlags;

    static {
        SparseIntArray iArray = new SparseIntArray();
        viewIdToIndex = iArray;
        iArray.put(R.id.backTb, 1);
        viewIdToIndex.put(R.id.avatarFl, 2);
        viewIdToIndex.put(R.id.avatarImageIv, 3);
        viewIdToIndex.put(R.id.photoFlagIv, 4);
        viewIdToIndex.put(R.id.firstNameEt, 5);
        viewIdToIndex.put(R.id.lineBlowFirstName, 6);
        viewIdToIndex.put(R.id.lastNameEt, 7);
        viewIdToIndex.put(R.id.lineBlowLastName, 8);
        viewIdToIndex.put(R.id.et_note, 9);
        viewIdToIndex.put(R.id.lineBlowNote, 10);
        viewIdToIndex.put(R.id.addedNumbersLl, 11);
        viewIdToIndex.put(R.id.addPhoneNumberV, 12);
        viewIdToIndex.put(R.id.deleteIv, 13);
        viewIdToIndex.put(R.id.vBottom, 14);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            return j != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The bit is written before requestRebind so a scheduled pass, or a hasPendingBindings
            // call in between, already sees work pending.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always false, because the base class is built with no observed fields that could change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object modelObject) {
        boolean isSet = true;
        // Only variable id 23 is accepted and its value is cast to AddContactVm, so a non-null
        // model of another type throws ClassCastException; any other id returns false.
        if (23 == variableId) {
            AddContactVm addContactVm = (AddContactVm)modelObject;
        } else {
            isSet = false;
        }
        return isSet;
    }

    public AddContactBindingImpl(Object dataBindingComponent, View root, EditAddPhoneView addPhoneNumberView, 
                                 LinearLayout addedNumbersLayout, FrameLayout avatarFrame,
                                 CircleImageView avatarImage, AITitleBar titleBar, TextView photoFlagText,
                                 EditText firstNameEdit, EditText lastNameEdit,
                                 EditText noteEdit, View firstNameLine, View lastNameLine,
                                 LinearLayout noteLayout, View bottomLine) {
        super(dataBindingComponent, root, addPhoneNumberView, addedNumbersLayout, avatarFrame,
                avatarImage, titleBar, photoFlagText, firstNameEdit, lastNameEdit,
                noteEdit, firstNameLine, lastNameLine, noteLayout, bottomLine);
    }
}
