/*
 * Coroutine body that publishes a TTS result to the call view model's gptTransResult as a
 * GptTransStreamRes. The translated text, content and result id come from one TtsInfo and the
 * duration from a second one, which may be the same object; create copies all three references and
 * invoke runs the copy without suspending.
 */
package app.callbacks2;

import kotlin.ResultKt;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.aicall.help.TtsInfo;
import ai.braw.common.model.GptTransStreamRes;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class TtsResultPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AICallSpeechRecognize host;

    public final TtsInfo ttsInfo;

    public final TtsInfo durationInfo;

    public TtsResultPostCoroutine(AICallSpeechRecognize h, TtsInfo t, TtsInfo durationSource, Continuation c) {
        super(2, c);
        this.host = h;
        this.ttsInfo = t;
        this.durationInfo = durationSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TtsResultPostCoroutine(this.host, this.ttsInfo, this.durationInfo, continuation);
    }

    @Override  // wm.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TtsResultPostCoroutine)this.create(obj, ((Continuation)obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallingViewModel callingViewModel = this.host.callingViewModel;
        // Throws Kotlin's uninitialized-property exception naming callingViewModel if the host has
        // not set it yet.
        if(callingViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callingViewModel");
            throw null;
        }
        TtsInfo info = this.ttsInfo;
        // Arguments go in the order translated content, content, result id, duration, then a fixed
        // 0L; setValue needs the main thread and replaces the previous result for observers.
        callingViewModel.gptTransResult.setValue(new GptTransStreamRes(info.getTransContent(), info.getContent(), info.getResultId(), this.durationInfo.getDuration(), 0L));
        return Unit.INSTANCE;
    }
}
