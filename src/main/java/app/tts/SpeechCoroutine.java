/*
 * Runs SpeechSynthesizerHelper.playNext as a coroutine body. invoke builds a fresh instance bound
 * to the same helper through create and runs invokeSuspend at once with Unit. invokeSuspend calls
 * playNext once and completes with Unit without suspending.
 */
package app.tts;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class SpeechCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeechSynthesizerHelper owner;

    public SpeechCoroutine(SpeechSynthesizerHelper speechSynthesizerHelper, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments taken by invoke.
        super(2, continuation);
        this.owner = speechSynthesizerHelper;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SpeechCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SpeechCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the incoming result carries a failure, so playNext is then
        // skipped.
        ResultKt.throwOnFailure(obj);
        this.owner.playNext();
        return Unit.INSTANCE;
    }
}
