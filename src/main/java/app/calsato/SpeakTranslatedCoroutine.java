/*
 * A coroutine body that asks the view model's speech service to synthesize the translated text of
 * one result with the given synthesizer, returning the result of Coroutines.synthesizeSpeech. It
 * mirrors SpeakOriginalCoroutine except that it reads getTransText.
 */
package app.calsato;

import ai.braw.aichat.model.TransResult;
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;

import collections.EmptyItems;

import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.info.IAiCall;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import speech.Coroutines;

import text.StringOps;

public final class SpeakTranslatedCoroutine extends SuspendLambda implements Function2 {
    public final TransResult $transResult;
    public final SpeechSynthesizer $speechSynthesizer;
    public final CalsaToViewModel this$0;

    public SpeakTranslatedCoroutine(CalsaToViewModel calsaToViewModel, SpeechSynthesizer speechSynthesizer, TransResult transResult, Continuation continuation) {
        super(2, continuation);
        this.this$0 = calsaToViewModel;
        this.$speechSynthesizer = speechSynthesizer;
        this.$transResult = transResult;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object scope, Continuation continuation) {
        return new SpeakTranslatedCoroutine(this.this$0, this.$speechSynthesizer, this.$transResult, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SpeakTranslatedCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        IAiCall aiCallService = this.this$0.aiCall;
        // The replacement of 小晓晓 with 晓晓 applies only to the spoken text. hashToBase36 receives
        // the untouched translated text, so the key is the same with or without that substring.
        // The empty item collection, true and 16 are fixed arguments.
        return Coroutines.synthesizeSpeech(aiCallService, this.$speechSynthesizer, StringOps.replace(this.$transResult.getTransText(), "小晓晓", "晓晓", false), EmptyItems.INSTANCE, CalsaToViewModel.hashToBase36(this.$transResult.getTransText()), true, 16);
    }
}
