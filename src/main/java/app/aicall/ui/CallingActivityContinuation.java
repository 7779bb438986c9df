/*
 * Continuation frame for CallingActivity.prepareCall: when resumed it stores the result, sets the
 * sign bit of label and calls prepareCall again with itself.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingActivity;

import app.calling.CallingCompanion;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallingActivityContinuation extends ContinuationImpl {
    public CallingActivity L$0;

    public Object result;

    public int label;

    public final CallingActivity activity;

    public CallingActivityContinuation(CallingActivity callingActivity, Continuation continuation) {
        super(continuation);
        this.activity = callingActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the state number kept in the
        // lower bits is preserved.
        this.label |= Integer.MIN_VALUE;
        CallingCompanion callingCompanion = CallingActivity.Companion;
        return this.activity.prepareCall(this);
    }
}
