/*
 * Suspension state for AudioRecorder.recordAudio: savedState and savedRecord keep its locals
 * across suspensions, label marks the resume point, and result holds the resumed value.
 */
package app.callbacks2;

import android.media.AudioRecord;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class RecordLoopContinuation extends ContinuationImpl {

    public Object savedState;
    public AudioRecord savedRecord;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ AudioRecorder audioRecorder;

    public RecordLoopContinuation(AudioRecorder audioRecorder, Continuation completion) {
        super(completion);
        this.audioRecorder = audioRecorder;
    }

    public final Object invokeSuspend(Object body) {
        this.result = body;
        // The sign bit tells recordAudio it is resuming and should reuse this object rather than
        // the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.audioRecorder.recordAudio(null, null, null);
    }
}
