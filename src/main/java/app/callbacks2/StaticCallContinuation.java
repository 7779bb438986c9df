/*
 * Suspension state for the static TextTranslator.translateText, keeping key across suspensions
 * along with the resume point and resumed value.
 */
package app.callbacks2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class StaticCallContinuation extends ContinuationImpl {

    public int labelBits;
    public /* synthetic */ Object result;
    public String key;

    public StaticCallContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object body) {
        this.result = body;
        // The sign bit marks a resumption, so translateText reads its state here rather than from
        // the null arguments.
        this.labelBits |= Integer.MIN_VALUE;
        return TextTranslator.translateText(null, null, this);
    }
}
