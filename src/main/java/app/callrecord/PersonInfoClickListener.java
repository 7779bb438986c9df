/*
 * Click handler shared by several controls of the call-record person-info screen. kind selects the
 * action, and each branch reads the contact's number, area code or related fields from the
 * activity. Kind 0 starts a call, kind 1 opens a chat, and kind 2 launches ContactsModuleOpener.
 * Every other kind shows a block-number confirmation dialog or saves the number through the view
 * model, depending on the activity's hasLoaded flag. A null number becomes the empty string in
 * kinds 0 and 2 and in the save path.
 */
package app.callrecord;

import ai.braw.aicall.db.AICallRecord;
import ai.braw.aicall.record.CallRecordPersonInfoActivity;
import ai.braw.aicall.record.CallRecordPersonInfoVm;
import ai.braw.common.model.CallInfo;

import aicall.calls.AiCallManager;
import app.chat.ChatHelper;
import app.binding2.BaseTwoButtonBinding;
import app.dialog.PaddedDialog;
import app.info.IAiCall;
import app.info.IAiChat;
import kotlin.jvm.internal.Intrinsics;
import app.logging2.Logger2;
import app.util.ViewUtilsKt;
import kotlin.collections.CollectionsKt;
import unnamed.CommonUtilsKt;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

import java.util.List;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PersonInfoClickListener implements View.OnClickListener {

    public final int kind;
    public final CallRecordPersonInfoActivity activity;

    public PersonInfoClickListener(CallRecordPersonInfoActivity callRecordPersonInfoActivity, int i) {
        this.kind = i;
        this.activity = callRecordPersonInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        CallRecordPersonInfoActivity activity = this.activity;
        String str = "";
        switch (kind) {
            case 0:
                int i = CallRecordPersonInfoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str2 = activity.areaCode;
                String str3 = activity.number;
                // A missing number becomes the empty string, so the number in the log line and the
                // call info is never null. The area code is passed as it is.
                if (str3 == null) {
                    str3 = str;
                }
                String str4 = " , reNumber=";
                Logger2.log("BaseFragment", new Object[]{"code = " + str2 + str4 + str3});
                String str5 = activity.contactName;
                String str6 = activity.avatarPath;
                if (str6 == null) {
                    str6 = str;
                }
                // Arguments go number first, then area code, name and avatar path; the avatar path
                // has the same empty-string fallback.
                CallInfo callInfo = PersonInfoActions.callInfoFor(str3, str2, str5, str6);
                IAiCall aiCallService = (IAiCall) CommonUtilsKt.loadService(IAiCall.class, "load(IAiCall::class.java)");
                ((AiCallManager) aiCallService).startCallWithPermission(activity, callInfo);
                return;
            case 1:
                int i2 = CallRecordPersonInfoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Area code and number go to joinTwo as they are, without the empty-string
                // fallback the other branches use.
                String join = CommonUtilsKt.joinTwo(activity.areaCode, activity.number);

                IAiChat aiChatService = (IAiChat) CommonUtilsKt.loadService(IAiChat.class, "load(IAiChat::class.java)");

                // The second chat argument is the phone number of the first record in the view
                // model's records LiveData. It stays empty when that list is not yet set, is
                // empty, or its first record has no number.
                List list = (List) activity.getViewModel().getRecordsLiveData().getValue();

                if (list != null) {
                    AICallRecord firstOrNull = (AICallRecord) CollectionsKt.firstOrNull(list);
                    if (firstOrNull != null) {
                        String phoneNumber = firstOrNull.getPhoneNumber();
                        if (phoneNumber != null) {
                            str = phoneNumber;
                        }
                    }
                }

                aiChatService.startChat(activity, join, str);
                return;
            case 2:
                int i3 = CallRecordPersonInfoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CallRecordPersonInfoVm viewModel = activity.getViewModel();
                String str7 = activity.number;
                if (str7 != null) {
                    str = str7;
                }
                // The opener runs in the view model's scope, so it is cancelled along with the
                // view model rather than with the activity. DEFAULT start dispatches it right
                // away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactsModuleOpener(activity, str, null));
                return;
            default:
                int i4 = CallRecordPersonInfoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When hasLoaded is false, a confirmation dialog is shown and its confirm button
                // runs BlockNumberConfirmAction. When true, the number is saved at once through
                // launchSaveString with no dialog.
                if (!activity.getHasLoaded()) {

                    ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                            R.layout.layout_block_number_confirm_dialog,
                            null,
                            false);

                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026lse\n                    )");

                    BaseTwoButtonBinding blockDialogBinding = (BaseTwoButtonBinding) binding;
                    View root = blockDialogBinding.getRoot();

                    Intrinsics.checkNotNullExpressionValue(root, "blockDialogBinding.root");
                    PaddedDialog blockNumberConfirmDialog = new PaddedDialog(activity, root);
                    TextView tvCancel = blockDialogBinding.cancelView;
                    Intrinsics.checkNotNullExpressionValue(tvCancel, "blockDialogBinding.tvCancel");
                    ViewUtilsKt.setOnClick(tvCancel, new DismissDialogClickListener(0, blockNumberConfirmDialog));
                    TextView tvConfirm = blockDialogBinding.confirmView;
                    Intrinsics.checkNotNullExpressionValue(tvConfirm, "blockDialogBinding.tvConfirm");
                    ViewUtilsKt.setOnClick(tvConfirm, new BlockNumberConfirmAction(blockNumberConfirmDialog, activity));
                    blockNumberConfirmDialog.show();
                } else {
                    CallRecordPersonInfoVm viewModel2 = activity.getViewModel();
                    String str8 = activity.number;
                    if (str8 != null) {
                        str = str8;
                    }
                    PersonInfoActions.launchSaveString(viewModel2, str);
                }
                return;
        }
    }
}
