/*
 * Coroutine body that TxtTransTtsController.playText launches to read one string aloud. It keeps
 * the controller and the text. When run, it reads the controller's current ttsEngine, clears its
 * stop flag and passes it the text, and it does nothing when the engine is null. It never suspends
 * and returns Unit at once.
 */
package app.txttrans;

import app.tts.SpeechSynthesizerHelper;
import app.tts.TtsData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SpeakTextCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TxtTransTtsController this$0;
    public final String $textToPlay;

    public SpeakTextCoroutine(TxtTransTtsController controller, String text, Continuation $completion) {
        super(2, $completion);
        this.this$0 = controller;
        this.$textToPlay = text;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SpeakTextCoroutine(this.this$0, this.$textToPlay, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Each call builds a fresh instance through create, so one launch never shares state with
        // another.
        return ((SpeakTextCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        SpeechSynthesizerHelper speechSynthesizerHelper3 = this.this$0.ttsEngine;
        if (speechSynthesizerHelper3 != null) {
            speechSynthesizerHelper3.setStopRequested(false);
        }
        if (speechSynthesizerHelper3 != null) {
            speechSynthesizerHelper3.speak(new TtsData(this.$textToPlay, null));
        }
        return Unit.INSTANCE;
    }
}
