/*
 * A resumption object for AIEditText.resolveFlagAsync: when resumed it keeps the incoming result
 * in lastInput, sets the sign bit of label, and calls resolveFlagAsync again with itself and a
 * null second argument.
 */
package app.dialog;

import ai.braw.common.widget.AIEditText;

public final class AIEditTextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object lastInput;

    public AIEditText lastText;

    public int label;

    public final AIEditText text;

    public AIEditTextContinuation(AIEditText text, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.text = text;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        this.label |= Integer.MIN_VALUE;
        return AIEditText.resolveFlagAsync(this.text, null, this);
    }
}
