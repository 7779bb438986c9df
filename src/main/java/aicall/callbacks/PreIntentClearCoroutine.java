/*
 * A suspend block that clears the translated text of a PreIntentTranslateBottomView when run in a
 * coroutine scope. create copies the block with a new continuation, and invoke builds that copy
 * and runs its body at once. invokeSuspend does the actual work and has no suspension point.
 */
package aicall.callbacks;

import ai.braw.aicall.widget.PreIntentTranslateBottomView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ai.braw.aicall.widget.PreIntentTranslateBottomView.Companion;

public final class PreIntentClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PreIntentTranslateBottomView view;

    public PreIntentClearCoroutine(PreIntentTranslateBottomView preIntentTranslateBottomView, Continuation continuation) {
        super(2, continuation);
        this.view = preIntentTranslateBottomView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreIntentClearCoroutine(this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the continuation is the one thing carried into the
        // copy.
        PreIntentClearCoroutine preIntentClearCoroutine = (PreIntentClearCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped, and invoke always answers Unit.
        preIntentClearCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the incoming result is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(obj);
        Companion companion = PreIntentTranslateBottomView.Companion;
        this.view.clearTranslateText();
        return Unit.INSTANCE;
    }
}
