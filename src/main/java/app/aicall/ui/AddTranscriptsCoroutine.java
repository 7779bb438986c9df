/*
 * Hands a captured list of raw transcripts to the call screen's history adapter when the coroutine
 * runs. create builds a fresh copy of this body for a new continuation, invoke runs that copy at
 * once, and invokeSuspend does all the work in one step without suspending.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallActivity;
import ai.braw.aicall.ui.CallViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;

public final class AddTranscriptsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallActivity this$0;
    public final ArrayList transcriptsRaw;

    public AddTranscriptsCoroutine(CallActivity callActivity, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = callActivity;
        this.transcriptsRaw = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddTranscriptsCoroutine(this.this$0, this.transcriptsRaw, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj must be a CoroutineScope or the cast throws; the body itself never uses the scope.
        return ((AddTranscriptsCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown here, so the adapter is never reached
        // on a failed start.
        ResultKt.throwOnFailure(obj);
        CallViewModel callViewModel = this.this$0.getCallViewModel();
        // The captured list goes straight through; this body does no filtering or sorting of its
        // own.
        callViewModel.historyAdapter.addTranscripts(this.transcriptsRaw);
        return Unit.INSTANCE;
    }
}
