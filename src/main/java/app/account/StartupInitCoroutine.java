/*
 * A coroutine body that resets call-trial and related stored state. It takes the first IAiCall
 * service found by ServiceLoader, which must be an AiCallManager, and calls initTryCallCount. It
 * then writes six reset values (zeros, empty strings, false) to the application's preference data
 * store. Nothing in the body suspends, so a single invokeSuspend runs it to completion.
 */
package app.account;

import ai.braw.common.base.app.BaseApplication;

import aicall.calls.AiCallManager;

import app.util.ConfigStoreKt;
import app.info.IAiCall;

import java.util.ServiceLoader;

public final class StartupInitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public StartupInitCoroutine(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is ignored. Each call builds a fresh instance, and 2 is the lambda's
        // arity.
        return new StartupInitCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always starts a new instance, so repeated calls never share state.
        return ((StartupInitCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure, before any reset happens.
        kotlin.ResultKt.throwOnFailure(obj);
        ServiceLoader loader = ServiceLoader.load(IAiCall.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loader, "load(IAiCall::class.java)");
        ((AiCallManager) kotlin.collections.CollectionsKt.first(loader)).initTryCallCount();
        BaseApplication.Companion companion = BaseApplication.Companion;
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore(companion.getInstance()), "HAS_NEW_TRAN", new Long(0L));
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore(companion.getInstance()), "TRY_CALL_COUNT1", new Integer(0));
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore(companion.getInstance()), "TEMP_USER_PHONE_NUMBER", "");
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore(companion.getInstance()), "showMiniTTDialog", false);
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore(companion.getInstance()), "showTTDialogFirstEd", false);
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore(companion.getInstance()), "VIDEO_CREATE_CODE_v2", "");
        return kotlin.Unit.INSTANCE;
    }
}
