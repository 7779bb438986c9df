/*
 * Handles clicks on the call screen, with the action chosen by an int fixed at construction. 0
 * closes the activity. Any value other than 0 or 1 opens the call module with the activity's call
 * source. 1 depends on the dial number and mute state: with a number it either unmutes or asks for
 * microphone permission, and with none it launches StartCallCoroutine on the view model.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallActivity;
import ai.braw.aicall.ui.CallViewModel;
import ai.braw.common.utils.permission.PermissionInfo;
import ai.braw.common.widget.DialogInfo;

import android.view.View;

import com.aiphone.secondphonenumber.R;

import d3.PermissionRequester;
import hf.ViewModelKt;
import jm.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CallModuleImpl;

public final class CallClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int $callState;
    public final CallActivity this$0;

    public CallClickListener(CallActivity callActivity, int i) {
        this.$callState = i;
        this.this$0 = callActivity;
    }

    @Override
    public final void onClick(View view) {
        CallActivity callActivity = this.this$0;
        switch (this.$callState) {
            case 0:
                callActivity.finish();
                return;
            case 1:
                // d() reads the current dial number; null and an empty value both take the else
                // branch below.
                CharSequence number = (CharSequence) callActivity.getCallViewModel().dialNumber.d();
                if (number != null && number.length() != 0) {
                    // areEqual treats a null mute value as not muted, so null falls through to the
                    // permission request.
                    if (Intrinsics.areEqual(callActivity.getCallViewModel().micMuted.d(), Boolean.TRUE)) {
                        callActivity.getCallViewModel().micMuted.i(Boolean.FALSE);
                    } else {
                        // the call needs the microphone, ask for it first
                        String[] permissions = {"android.permission.RECORD_AUDIO"};
                        // The permission dialog carries a title, an icon and a message explaining
                        // why the microphone is needed.
                        DialogInfo dialogInfo = new DialogInfo(callActivity.getString(R.string.microphone_permission_required),
                                Integer.valueOf(R.drawable.img_permission_microphone),
                                callActivity.getString(R.string.to_make_a_phone_call_we_need_to_access_to_your_microphone),
                                false, null, null, null, null, null, null, null, null, null, null, null, false,
                                false, false, 262136, null);
                        // The outcome is delivered later to CallPermissionCallback with mode 0;
                        // this click does nothing more itself.
                        PermissionRequester.INSTANCE.request(callActivity, new PermissionInfo(permissions, dialogInfo),
                                new CallPermissionCallback(callActivity, 0));
                    }
                } else {
                    CallViewModel callViewModel = callActivity.getCallViewModel();
                    // With no dial number, StartCallCoroutine is launched in the view model's
                    // scope rather than the activity's.
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(callViewModel), null, null,
                            new StartCallCoroutine(callViewModel, null), 3);
                }
                return;
            default:
                ((CallModuleImpl) callActivity.callModule).open(callActivity, callActivity.callSource);
                return;
        }
    }
}
