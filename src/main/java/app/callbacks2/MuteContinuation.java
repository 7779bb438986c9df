/*
 * Continuation frame for AICallSpeechRecognize.sendGreeting's suspend state machine: on resume it
 * stores the result, sets the label's sign bit to mark a resumption, and calls sendGreeting again
 * with itself.
 */
package app.callbacks2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class MuteContinuation extends ContinuationImpl {
    public AICallSpeechRecognize recognize;
    public int label;
    public Object result;
    public final AICallSpeechRecognize owner;

    public MuteContinuation(AICallSpeechRecognize recognize, Continuation continuation) {
        super(continuation);
        this.owner = recognize;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.sendGreeting(this);
    }
}
