/*
 * Releases the view model's ring player inside a coroutine. invoke builds a fresh instance through
 * create and runs invokeSuspend, which calls destroy on the controller when one is present.
 */
package app.aicall.ui;

import kotlin.ResultKt;

import ai.braw.aicall.ui.CallingViewModel;

import app.callbacks2.CallAudioController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DestroyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallingViewModel model;

    public DestroyCoroutine(CallingViewModel callingViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = callingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new DestroyCoroutine(this.model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DestroyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Read when the body runs, so whichever player the model holds at that moment is the one
        // released.
        CallAudioController callAudioController = this.model.ringPlayer;
        // The result reveals which branch ran: Unit after destroy, and null when ringPlayer was
        // null and nothing was released.
        if (callAudioController != null) {
            callAudioController.destroy();
            return Unit.INSTANCE;
        }
        return null;
    }
}
