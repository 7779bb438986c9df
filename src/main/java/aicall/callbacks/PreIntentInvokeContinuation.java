/*
 * Holds the suspension state of PreIntentTranslateBottomView.waitForSpeechEnd between resumptions:
 * the saved view, the last result and a label. Each resumption stores the incoming result, sets
 * the sign bit of label and calls waitForSpeechEnd again with this same object, so the fields here
 * are kept across suspensions.
 */
package aicall.callbacks;

import ai.braw.aicall.widget.PreIntentTranslateBottomView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ai.braw.aicall.widget.PreIntentTranslateBottomView.Companion;

public final class PreIntentInvokeContinuation extends ContinuationImpl {

    public PreIntentTranslateBottomView savedView;

    public Object result;

    public int label;

    public final PreIntentTranslateBottomView view;

    public PreIntentInvokeContinuation(PreIntentTranslateBottomView preIntentTranslateBottomView, Continuation continuation) {
        super(continuation);
        this.view = preIntentTranslateBottomView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is only the top bit, so OR-ing it in leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Companion companion = PreIntentTranslateBottomView.Companion;
        return this.view.waitForSpeechEnd(this);
    }
}
