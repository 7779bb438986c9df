/*
 * Coroutine body that writes one buffer of 64000 bytes, all zero, into a speech recognizer's local
 * audio input stream, in a single call and without suspending.
 */
package app.aicall.ui;

import ai.braw.common.base.speech.ISpeechRecognize;

import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import app.callbacks2.AzureSpeechRecognizer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class SilentAudioWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ISpeechRecognize $recognizer;

    public SilentAudioWriter(ISpeechRecognize iSpeechRecognize, Continuation continuation) {
        super(2, continuation);
        this.$recognizer = iSpeechRecognize;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SilentAudioWriter(this.$recognizer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SilentAudioWriter) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The recognizer must be an AzureSpeechRecognizer; any other ISpeechRecognize fails this
        // cast.
        PushAudioInputStream pushAudioInputStream = ((AzureSpeechRecognizer) this.$recognizer).getLocalAudioInputStream();
        // Every byte of the buffer ends up zero, so the stream receives 64000 zero bytes.
        byte[] bArr = new byte[64000];
        for (int i = 0; i < 64000; i++) {
            bArr[i] = 0;
        }
        // One write hands over the whole buffer at once.
        pushAudioInputStream.write(bArr);
        return Unit.INSTANCE;
    }
}
