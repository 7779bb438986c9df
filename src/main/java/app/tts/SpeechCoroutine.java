package app.tts;

import gc.g0_2;

import jm.Unit;

import drarevio.CoroutineScope;

import pm.SuspendLambda;

import wm.Function2;

import nm.Continuation;

import om.CoroutineSingletons;

public final class SpeechCoroutine extends SuspendLambda implements Function2 {
    public final SpeechSynthesizerHelper owner;

    public SpeechCoroutine(SpeechSynthesizerHelper speechSynthesizerHelper, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.owner = speechSynthesizerHelper;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each call builds a fresh instance with the same owner. The scope argument is not kept.
        return new SpeechCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SpeechCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g0_2.w0(obj);
        // Nothing here suspends, so each run calls playNext once and completes with Unit.
        this.owner.playNext();
        return Unit.INSTANCE;
    }
}
