/*
 * Holds final references to the views of the add-contact screen (name and note inputs with their
 * underlines, avatar, title bar and the phone-number rows) so screen code reads them as fields
 * instead of looking them up. A subclass supplies every view through the single constructor, which
 * stores each one and does nothing else; no data is bound here.
 */
package app.binding3;

import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.CircleImageView;
import ai.braw.contacts.view.EditAddPhoneView;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AddContactBinding extends ViewDataBinding {
    public final EditAddPhoneView addPhoneNumberView;
    public final LinearLayout addedNumbersLayout;
    public final FrameLayout avatarFrame;
    public final CircleImageView avatarImage;
    public final AITitleBar titleBar;
    public final TextView photoFlagText;
    public final EditText firstNameEdit;
    public final EditText lastNameEdit;
    public final EditText noteEdit;
    public final View firstNameLine;
    public final View lastNameLine;
    public final LinearLayout noteLayout;
    public final View bottomLine;

    public AddContactBinding(Object bindingComponent, View root, EditAddPhoneView addPhoneNumberView, 
        LinearLayout addedNumbersLayout, FrameLayout avatarFrame, CircleImageView avatarImage, AITitleBar titleBar, 
        TextView photoFlagText, EditText firstNameEdit, EditText lastNameEdit, 
        EditText noteEdit, View firstNameLine, View lastNameLine, LinearLayout noteLayout, View bottomLine) {
        // The 0 passed to ViewDataBinding is the count of observed local fields, so no observable
        // object is tracked and a subclass's onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        this.addPhoneNumberView = addPhoneNumberView;
        this.addedNumbersLayout = addedNumbersLayout;
        this.avatarFrame = avatarFrame;
        this.avatarImage = avatarImage;
        this.titleBar = titleBar;
        this.photoFlagText = photoFlagText;
        this.firstNameEdit = firstNameEdit;
        this.lastNameEdit = lastNameEdit;
        this.noteEdit = noteEdit;
        this.firstNameLine = firstNameLine;
        this.lastNameLine = lastNameLine;
        this.noteLayout = noteLayout;
        this.bottomLine = bottomLine;
    }
}
