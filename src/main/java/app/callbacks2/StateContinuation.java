/*
 * Suspension state for AzureSpeechRecognizer.startLocalRecording: owner carries the recognizer
 * across suspensions, and labelBits and result hold the resume point and value.
 */
package app.callbacks2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class StateContinuation extends ContinuationImpl {

    public int labelBits;
    public /* synthetic */ Object result;
    public final /* synthetic */ AzureSpeechRecognizer recognizer;
    public AzureSpeechRecognizer owner;

    public StateContinuation(AzureSpeechRecognizer recognizer, Continuation completion) {
        super(completion);
        this.recognizer = recognizer;
    }

    public final Object invokeSuspend(Object body) {
        this.result = body;
        // The sign bit marks a resumption, so startLocalRecording continues from labelBits instead
        // of starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return this.recognizer.startLocalRecording(this);
    }
}
