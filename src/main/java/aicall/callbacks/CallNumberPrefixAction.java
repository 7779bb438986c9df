/*
 * Handles the two outcomes of a dialog about the remote number of a pending call. Confirming sets
 * the call type and starts the call through CallFlowUtils. The result callback rewrites the number
 * in the shared CallInfo in place: type 0 adds a leading "1" and any other type a leading "9".
 * When the host is a CallActivity, the new number is also passed to its call view model's
 * remoteNumber.
 */
package aicall.callbacks;

import ai.braw.aicall.ui.CallActivity;
import ai.braw.common.model.CallInfo;

import app.dialog.DialogCallback;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallNumberPrefixAction extends DialogCallback {

    public final int type;

    public final CallInfo callInfo;

    public final AppCompatActivity activity;

    /**
     * Passed straight through to CallFlowUtils.startCall on confirm; it is never invoked here.
     */
    public final Function1 callback;

    public CallNumberPrefixAction(CallInfo callInfo, AppCompatActivity appCompatActivityHost, Function1 function1, int i) {
        this.type = i;
        this.callInfo = callInfo;
        this.activity = appCompatActivityHost;
        this.callback = function1;
    }

    @Override
    public final void onConfirm() {
        // Both branches do the same work, so type has no effect on confirm: call type and finish
        // type are set to 2 before startCall receives the callInfo.
        switch (this.type) {
            case 0:
                this.callInfo.setCallType(2);
                this.callInfo.setCallTypeFinish(2);
                CallFlowUtils.startCall(this.activity, this.callInfo, this.callback);
                return;
            default:
                this.callInfo.setCallType(2);
                this.callInfo.setCallTypeFinish(2);
                CallFlowUtils.startCall(this.activity, this.callInfo, this.callback);
                return;
        }
    }

    @Override
    public final void onResult(int i) {
        // The int passed to onResult is ignored; only the type fixed at construction picks the
        // prefix.
        switch (this.type) {
            case 0:
                // Prepends on every call with no check for an existing prefix: "5551234" becomes
                // "15551234", and a second result would give "115551234".
                this.callInfo.setRemoteNumber("1" + this.callInfo.getRemoteNumber());
                AppCompatActivity appCompatActivityHost = this.activity;
                // Hosts other than CallActivity only get the changed callInfo; no view model is
                // touched.
                if (appCompatActivityHost instanceof CallActivity) {
                    String remoteNumber = this.callInfo.getRemoteNumber();
                    CallActivity callActivity = (CallActivity) appCompatActivityHost;
                    Objects.requireNonNull(callActivity);
                    Intrinsics.checkNotNullParameter(remoteNumber, "number");
                    callActivity.getCallViewModel().remoteNumber.i(remoteNumber);
                    return;
                }
                return;
            default:
                this.callInfo.setRemoteNumber("9" + this.callInfo.getRemoteNumber());
                AppCompatActivity appCompatActivityHost2 = this.activity;
                if (appCompatActivityHost2 instanceof CallActivity) {
                    String remoteNumber2 = this.callInfo.getRemoteNumber();
                    CallActivity callActivity2 = (CallActivity) appCompatActivityHost2;
                    Objects.requireNonNull(callActivity2);
                    Intrinsics.checkNotNullParameter(remoteNumber2, "number");
                    callActivity2.getCallViewModel().remoteNumber.i(remoteNumber2);
                    return;
                }
                return;
        }
    }
}
