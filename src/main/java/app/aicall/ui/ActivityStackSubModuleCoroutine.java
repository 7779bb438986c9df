/*
 * Coroutine body that shows the special offer dialog on the top-most activity of the application's
 * activity stack. create builds a fresh instance bound to the given continuation, invoke runs it
 * at once with Unit, and invokeSuspend does the work without ever suspending.
 */
package app.aicall.ui;

import ai.braw.common.base.app.BaseApplication;

import android.app.Activity;

import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;
import app.info.ISubModule;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Stack;

public final class ActivityStackSubModuleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming argument is dropped; arity 2 matches the two-argument invoke.
        return new ActivityStackSubModuleCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ActivityStackSubModuleCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI work starts.
        ResultKt.throwOnFailure(obj);
        Stack<Activity> activityStack = BaseApplication.Companion.getInstance().getActivityStack();
        Object loadService = CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)");
        // last() on an empty stack throws NoSuchElementException, so at least one activity must be
        // on the stack when this runs.
        Activity lastActivity = CollectionsKt.last(activityStack);
        Intrinsics.checkNotNullExpressionValue(lastActivity, "activityStack.last()");
        ((SubscribeNavigator) ((ISubModule) loadService)).showSpecialOfferDialog(lastActivity);
        return Unit.INSTANCE;
    }

    public ActivityStackSubModuleCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
