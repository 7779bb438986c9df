/*
 * Suspension state for AICallSpeechRecognize.sendDtmfWithRetry. The saved count, texts, stream
 * message and recognizer carry that function's locals across suspensions, label records the resume
 * point, and result receives the resumed value.
 */
package app.callbacks2;

import ai.braw.common.base.speech.LocalStreamMessage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class RecognizeContinuation extends ContinuationImpl {

    public int savedCount;
    public /* synthetic */ Object result;
    public int label;
    public AICallSpeechRecognize savedRecognizer;
    public String text;
    public String extraText;
    public String pendingText;
    public LocalStreamMessage message;
    public final /* synthetic */ AICallSpeechRecognize owner;

    public RecognizeContinuation(AICallSpeechRecognize recognizer, Continuation completion) {
        super(completion);
        this.owner = recognizer;
    }

    @Override
    public final Object invokeSuspend(Object body) {
        this.result = body;
        // The sign bit in label marks a resumption, so sendDtmfWithRetry reads its state from this
        // object instead of from the null and 0 arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendDtmfWithRetry(null, 0, null, null, this);
    }
}
