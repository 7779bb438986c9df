/*
 * Resumption state for AICallSpeechRecognize.checkTtsTimeout: on resume it stores the incoming
 * result, sets the highest bit of stateFlags and calls checkTtsTimeout again with itself.
 */
package app.callbacks2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateResumeContinuation extends ContinuationImpl {

    public Object result;

    public int stateFlags;

    public AICallSpeechRecognize owner;

    public final AICallSpeechRecognize outer;

    public DelegateResumeContinuation(AICallSpeechRecognize agoraCallSpeech, Continuation continuation) {
        super(continuation);
        this.outer = agoraCallSpeech;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Only the sign bit changes; the lower bits keep their value.
        this.stateFlags |= Integer.MIN_VALUE;
        return outer.checkTtsTimeout(this);
    }
}
