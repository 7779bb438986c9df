package app.callrecord;

import ai.braw.aicall.record.CallRecordPersonInfoActivity;

/**
 * Carries the activity into ContactCallRecordAdapter and has no behaviour of its own.
 */
public final class CallRecordHost {

    public final CallRecordPersonInfoActivity activity;

    public CallRecordHost(CallRecordPersonInfoActivity callPersonActivity) {
        this.activity = callPersonActivity;
    }
}
