/*
 * Coroutine body that attaches the view model's lifecycle observer to its active call-record
 * LiveData, so the observer keeps receiving updates without a lifecycle owner.
 */
package app.callrecord;

import kotlin.ResultKt;

import ai.braw.aicall.record.AiCallRecordVm;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
public final class CallRecordStateSync extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AiCallRecordVm vm;

    public CallRecordStateSync(AiCallRecordVm vm2, Continuation continuation) {
        super(2, continuation);
        this.vm = vm2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallRecordStateSync(vm, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallRecordStateSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AiCallRecordVm vm2 = vm;
        androidx.lifecycle.LiveData liveData = vm2.getActiveCallRecordSource();
        // The active source must already be set; a null source makes checkNotNull throw.
        Intrinsics.checkNotNull(liveData);
        // observeForever asserts that it runs on the main thread, so this block must be launched
        // on a main-thread dispatcher. The observer stays attached until removeObserver is called
        // for it.
        liveData.observeForever((Observer) vm2.getLifecycleObserver());
        return Unit.INSTANCE;
    }
}
