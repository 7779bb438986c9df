package aicall.callbacks;

import kotlin.ResultKt;

import ai.braw.common.model.CallInfo;
import ai.braw.common.model.SpeechTranslationInfo;

import app.binding.AiCallSettingBaseBinding;

/**
 * Coroutine body that rebuilds the credit text in the setting binding from the call's speech
 * translation. It has no suspension point, so it runs to completion in a single call.
 */
public final class SpeechTranslationBindCoroutine extends pm.i_2 implements wm.n {
    public final CallInfo info;
    public final AiCallSettingBaseBinding binding;

    public SpeechTranslationBindCoroutine(CallInfo callInfo, AiCallSettingBaseBinding aiCallSettingBaseBinding, nm.e_2 continuation) {
        super(2, continuation);
        this.info = callInfo;
        this.binding = aiCallSettingBaseBinding;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        // Each launch gets a fresh instance carrying the same info and binding.
        return new SpeechTranslationBindCoroutine(this.info, this.binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpeechTranslationBindCoroutine) create((lp.b0_2) obj, (nm.e_2) obj2)).invokeSuspend(jm.e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // info must be non-null, since it is dereferenced without a check.
        SpeechTranslationInfo speechTranslation = this.info.getSpeechTranslation();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.binding, "binding");
        CallFlowUtils.bindCreditText(speechTranslation, this.binding, this.info);
        return jm.e0_2.a;
    }
}
