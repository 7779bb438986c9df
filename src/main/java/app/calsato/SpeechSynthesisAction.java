/*
 * Coroutine body, written as a Kotlin SuspendLambda, that speaks a text with a given synthesizer
 * inside the host dialog's coroutine scope. The coroutine machinery first calls create to bind a
 * fresh copy to a continuation. It then calls invokeSuspend, which delegates all the work to
 * Coroutines.speak.
 */
package app.calsato;

import app.info.IAiCall;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import speech.Coroutines;

public final class SpeechSynthesisAction extends SuspendLambda implements Function2 {
    public final IAiCall provider;
    public final SpeechSynthesizer synthesizer;
    public final String text;
    public final TransDetailDialog host;

    public SpeechSynthesisAction(IAiCall provider, SpeechSynthesizer synthesizer, String text, TransDetailDialog host, Continuation continuation) {
        super(2, continuation);
        this.provider = provider;
        this.synthesizer = synthesizer;
        this.text = text;
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all four captured values into a new instance, so each start gets its own
        // continuation.
        return new SpeechSynthesisAction(this.provider, this.synthesizer, this.text, this.host, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Function2 entry point: the scope argument is only cast and not kept, and the body starts
        // with Unit as its resume value.
        return ((SpeechSynthesisAction) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before anything is spoken.
        ResultKt.throwOnFailure(obj);
        IAiCall provider = this.provider;
        Intrinsics.checkNotNullExpressionValue(provider, "speechSynthesizerProvider");
        // Every exact occurrence of the literal "小晓晓" is replaced with "晓晓" before speaking. The
        // result of speak is returned as it is, so a suspension marker from it passes straight
        // back to the caller.
        return Coroutines.speak(provider, this.synthesizer, StringsKt.replace(this.text, "小晓晓", "晓晓", false), this.host.scope, null, false, 56);
    }
}
