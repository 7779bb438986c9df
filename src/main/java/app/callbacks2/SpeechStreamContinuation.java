/*
 * Suspension state for AzureSpeechRecognizer.streamQueuedAudio. It keeps that function's locals
 * across suspensions: the writer and finish callbacks, the recognizer, the audio data stream, the
 * view model, the offset, the saved index and the finished flag. labelBits records the resume
 * point and result the resumed value.
 */
package app.callbacks2;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.ISpeechRecognize;
import com.microsoft.cognitiveservices.speech.AudioDataStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SpeechStreamContinuation extends ContinuationImpl {

    public int labelBits;
    public /* synthetic */ Object result;
    public final /* synthetic */ AzureSpeechRecognizer azureRecognizer;
    public AzureSpeechRecognizer owner;
    public kotlin.jvm.functions.Function1 writer;
    public kotlin.jvm.functions.Function0 onFinished;
    public ISpeechRecognize speechRecognize;
    public AudioDataStream audioStream;
    public CallingViewModel callModel;
    public long offset;
    public int savedIndex;
    public boolean finished;

    public SpeechStreamContinuation(AzureSpeechRecognizer recognizer, Continuation completion) {
        super(completion);
        this.azureRecognizer = recognizer;
    }

    @Override
    public final Object invokeSuspend(Object body) {
        this.result = body;
        // The sign bit in labelBits marks a resumption, so streamQueuedAudio reuses this object
        // and ignores its null arguments.
        this.labelBits |= Integer.MIN_VALUE;
        return this.azureRecognizer.streamQueuedAudio(null, null, null, this);
    }
}
