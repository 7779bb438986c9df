/*
 * A coroutine body that writes the call's speech translation credit text into a settings binding
 * by calling CallFlowUtils.bindCreditText with the call info. It never suspends. invokeSuspend
 * runs straight through and returns Unit, so launching it simply makes that one call in the
 * caller's chosen context.
 */
package aicall.callbacks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ai.braw.common.model.CallInfo;
import ai.braw.common.model.SpeechTranslationInfo;

import app.binding.AiCallSettingBaseBinding;

public final class SpeechTranslationBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallInfo info;
    public final AiCallSettingBaseBinding binding;

    public SpeechTranslationBindCoroutine(CallInfo callInfo, AiCallSettingBaseBinding aiCallSettingBaseBinding, Continuation continuation) {
        super(2, continuation);
        this.info = callInfo;
        this.binding = aiCallSettingBaseBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured call info and binding into a new instance, so each launch gets its
        // own state.
        return new SpeechTranslationBindCoroutine(this.info, this.binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs it with Unit as the initial result.
        return ((SpeechTranslationBindCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any binding work is done.
        ResultKt.throwOnFailure(obj);
        SpeechTranslationInfo speechTranslation = this.info.getSpeechTranslation();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.binding, "binding");
        CallFlowUtils.bindCreditText(speechTranslation, this.binding, this.info);
        return Unit.INSTANCE;
    }
}
