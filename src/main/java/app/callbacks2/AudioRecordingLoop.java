/*
 * Coroutine body that copies microphone audio from an AudioRecord into an Azure
 * PushAudioInputStream for as long as AudioRecorder reports recording. Each pass reads up to
 * frameSize bytes. The buffer is forwarded only when the user is unmuted, the call status is 3,
 * and hold-to-speak is either off or pressed. The loop has no suspension point, so it holds its
 * thread until the recording flag is cleared elsewhere.
 */
package app.callbacks2;

import kotlin.ResultKt;

import ai.braw.aicall.ui.CallingViewModel;
import android.media.AudioRecord;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class AudioRecordingLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioRecord recorder;
    public final byte[] buffer;
    public final int frameSize;
    public final CallingViewModel callModel;
    /**
     * Receives the CoroutineScope given to create; invokeSuspend checks it after the loop.
     */
    public /* synthetic */ Object state;
    public final PushAudioInputStream pushStream;

    public AudioRecordingLoop(AudioRecord rec, byte[] buf, int size, CallingViewModel vm, PushAudioInputStream out, Continuation cont) {
        super(2, cont);
        this.recorder = rec;
        this.buffer = buf;
        this.frameSize = size;
        this.callModel = vm;
        this.pushStream = out;
    }

    public final Continuation create(Object value, Continuation completion) {
        AudioRecordingLoop copy = new AudioRecordingLoop(
                this.recorder, this.buffer, this.frameSize,
                this.callModel, this.pushStream, completion
        );
        copy.state = value;
        return copy;
    }

    /**
     * Builds a fresh copy bound to the completion and runs its body directly, returning Unit.
     */
    public final Object invoke(Object scope, Object completion) {
        AudioRecordingLoop job = (AudioRecordingLoop) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object input) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        CoroutineScope scope = (CoroutineScope) this.state;
        while (AudioRecorder.isRecording()) {
            AudioRecord r = this.recorder;
            int size = this.frameSize;
            byte[] buffer = this.buffer;
            // Reads returning 0 or a negative error code are skipped.
            if (r.read(buffer, 0, size) > 0) {
                CallingViewModel vm = this.callModel;
                // muted must be exactly FALSE, so a null value also holds audio back.
                if (kotlin.jvm.internal.Intrinsics.areEqual(vm.muted.getValue(), Boolean.FALSE)) {
                    Integer level = vm.callStatus.getValue();
                    if ((level != null && level.intValue() == 3) &&
                            (!vm.getCallInfo().isOpenHoldToSpeak() || kotlin.jvm.internal.Intrinsics.areEqual(vm.holdToSpeakPressed.getValue(), Boolean.TRUE))) {
                        this.pushStream.write(buffer);
                    }
                }
            }
        }
        // The loop ends only once isRecording is false; the flag is written false again when the
        // scope is no longer active.
        if (!kotlinx.coroutines.CoroutineScopeKt.isActive(scope)) {
            AudioRecorder.setRecording(false);
        }
        return Unit.INSTANCE;
    }
}
