/*
 * Suspension state for AzureSpeechRecognizer.changeConfig: savedRecognizer and label record where
 * that function stopped, and result holds the value it resumes with.
 */
package app.callbacks2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ChangeConfigContinuation extends ContinuationImpl {

    public AzureSpeechRecognizer savedRecognizer;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ AzureSpeechRecognizer owner;

    public ChangeConfigContinuation(AzureSpeechRecognizer recognizer, Continuation completion) {
        super(completion);
        this.owner = recognizer;
    }

    @Override
    public final Object invokeSuspend(Object body) {
        this.result = body;
        // Setting the sign bit of label marks a resumption, so changeConfig reuses this object and
        // takes its state from here rather than from the null and 0 arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.changeConfig(null, 0, this);
    }
}
