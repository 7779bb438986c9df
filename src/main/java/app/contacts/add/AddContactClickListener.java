/*
 * Handles three different clicks on the add-contact screen with one listener, chosen by the
 * integer given to the constructor. Type 0 starts a SaveAddContactJob on the view model. Type 1
 * appends a new editable phone row. Any other value opens an ImagePickerSheet for the avatar. Each
 * branch works through the stored activity and its binding, and the listener keeps no state
 * between clicks.
 */
package app.contacts.add;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.contacts.ui.AIAddContactActivity;
import ai.braw.contacts.ui.AddContactVm;
import ai.braw.contacts.view.EditDeletePhoneView;
import app.binding3.AddContactBinding;
import app.dialog.ImagePickerSheet;
import app.util.ViewUtilsKt;

import android.view.View;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class AddContactClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 saves, 1 adds a phone row, and every other value falls
     * through to the avatar picker.
     */
    public final int type;
    public final AIAddContactActivity activity;

    public AddContactClickListener(AIAddContactActivity aIAddContactActivity, int i) {
        this.type = i;
        this.activity = aIAddContactActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AIAddContactActivity aIAddContactActivity = this.activity;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aIAddContactActivity, "this$0");
                AddContactVm addContactVm = aIAddContactActivity.getAddContactVm();
                // The job is built around this view model with a null continuation, so the save
                // runs on the view model's side and not in this click.
                jm.j_2.t0(hf.a_2.W0(addContactVm), null, null, new SaveAddContactJob(addContactVm, null), 3);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aIAddContactActivity, "this$0");
                ((AddContactBinding) aIAddContactActivity.getMBinding()).titleBar.setRightText(aIAddContactActivity.getString(R.string.str_save_btn), aIAddContactActivity.isFormValid());
                // The save text is refreshed from isFormValid before the empty row is added, so
                // the new row is not yet part of that check.
                EditDeletePhoneView editDeletePhoneView = new EditDeletePhoneView(aIAddContactActivity);
                // The delete action receives both the activity and this particular row, so a
                // delete can target this row rather than another one.
                editDeletePhoneView.setDeleteListener(new RemovePhoneViewAction(aIAddContactActivity, editDeletePhoneView, 0));
                // The new row's edit field shares the activity's textWatcher, so edits in it reach
                // the same watcher as the other fields.
                editDeletePhoneView.getEditView().addTextChangedListener(aIAddContactActivity.textWatcher);
                // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the row fills the
                // list's width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                // Leaves a 12 dp gap below each added row, converted to pixels with the
                // application instance.
                layoutParams.setMargins(0, 0, 0, ViewUtilsKt.floatDpToPx(BaseApplication.Companion.getInstance(), 12.0f));
                ((AddContactBinding) aIAddContactActivity.getMBinding()).addedNumbersLayout.addView(editDeletePhoneView, layoutParams);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aIAddContactActivity, "this$0");
                ImagePickerSheet imagePickerSheet = new ImagePickerSheet();
                // Gallery and camera picks call back into the activity through
                // AddContactClickAction, with codes 3 and 4.
                imagePickerSheet.onGalleryClick = new AddContactClickAction(aIAddContactActivity, 3);
                imagePickerSheet.onCameraClick = new AddContactClickAction(aIAddContactActivity, 4);
                imagePickerSheet.y(aIAddContactActivity.getSupportFragmentManager(), imagePickerSheet.getTag());
                return;
        }
    }
}
