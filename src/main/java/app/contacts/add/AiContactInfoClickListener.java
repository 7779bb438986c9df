/*
 * Serves two buttons on the contact info screen with one listener chosen by type. Type 0 reads the
 * TableAppContact held in contactLiveData and launches SaveContactAndHideProgress when hasNote is
 * set, or SaveContactAndNotify when it is not. Any other type either starts SyncAiContactsTask for
 * the view model's phone numbers when isLoading is set, or opens a two-button confirmation dialog.
 * In that dialog, cancel dismisses it and confirm runs DeleteContactConfirm.
 */
package app.contacts.add;

import ai.braw.contacts.db.TableAppContact;
import ai.braw.contacts.ui.AiContactInfoActivity;
import ai.braw.contacts.ui.AiContactInfoVm;
import app.binding2.BaseTwoButtonBinding;
import app.callrecord.DismissDialogClickListener;
import app.dialog.PaddedDialog;
import app.util.ViewUtilsKt;

import android.view.View;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

import java.util.List;

public final class AiContactInfoClickListener implements View.OnClickListener {
    public final int type;
    public final AiContactInfoActivity activity;

    public AiContactInfoClickListener(AiContactInfoActivity aiContactInfoActivity, int i) {
        this.type = i;
        this.activity = aiContactInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AiContactInfoActivity aiContactInfoActivity = this.activity;
        switch (i) {
            case 0:
                int noId = AiContactInfoActivity.NO_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiContactInfoActivity, "this$0");
                // hasNote decides which save job runs; both paths share the same null guard on the
                // loaded contact.
                if (aiContactInfoActivity.hasNote) {
                    AiContactInfoVm vm = aiContactInfoActivity.getVm();
                    TableAppContact tableAppContact = (TableAppContact) vm.contactLiveData.d();
                    // When no contact is loaded yet, the click does nothing.
                    if (tableAppContact != null) {
                        jm.j_2.t0(hf.a_2.W0(vm), null, null, new SaveContactAndHideProgress(tableAppContact, vm, null), 3);
                        return;
                    }
                    return;
                }
                AiContactInfoVm vm2 = aiContactInfoActivity.getVm();
                TableAppContact tableAppContact2 = (TableAppContact) vm2.contactLiveData.d();
                if (tableAppContact2 != null) {
                    jm.j_2.t0(hf.a_2.W0(vm2), null, null, new SaveContactAndNotify(tableAppContact2, vm2, null), 3);
                    return;
                }
                return;
            default:
                int noId2 = AiContactInfoActivity.NO_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiContactInfoActivity, "this$0");
                // While isLoading is true, this click syncs numbers and does not open the delete
                // dialog.
                if (aiContactInfoActivity.isLoading) {
                    AiContactInfoVm vm3 = aiContactInfoActivity.getVm();
                    List phoneNumbers = aiContactInfoActivity.getVm().getPhoneNumbers();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumbers, "numbers");
                    // An empty number list starts no sync task.
                    if (!phoneNumbers.isEmpty()) {
                        jm.j_2.t0(hf.a_2.W0(vm3), null, null, new SyncAiContactsTask(vm3, phoneNumbers, null), 3);
                        return;
                    }
                    return;
                }
                // The layout_block_number_confirm_dialog layout is bound with a null parent and
                // false. Its binding supplies the dialog content and both buttons.
                androidx.databinding.k_2 inflate = androidx.databinding.d_2.b(aiContactInfoActivity.getLayoutInflater(), R.layout.layout_block_number_confirm_dialog, null, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026  false\n                )");
                BaseTwoButtonBinding baseTwoButtonBinding = (BaseTwoButtonBinding) inflate;
                View view2 = baseTwoButtonBinding.D;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "blockDialogBinding.root");
                PaddedDialog paddedDialog = new PaddedDialog(aiContactInfoActivity, view2);
                TextView textView = baseTwoButtonBinding.cancelView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "blockDialogBinding.tvCancel");
                // Cancel only dismisses the dialog, through DismissDialogClickListener with type
                // 1.
                ViewUtilsKt.setOnClick(textView, new DismissDialogClickListener(paddedDialog, 1));
                TextView textView2 = baseTwoButtonBinding.confirmView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "blockDialogBinding.tvConfirm");
                // DeleteContactConfirm receives both the dialog and the activity.
                ViewUtilsKt.setOnClick(textView2, new DeleteContactConfirm(paddedDialog, aiContactInfoActivity));
                paddedDialog.show();
                return;
        }
    }
}
