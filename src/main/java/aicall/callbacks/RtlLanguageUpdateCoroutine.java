/*
 * Starts the marquee scroll of a PreIntentTranslateBottomView's text, first giving it the duration
 * fixed at construction. The flag passed to startMarquee comes from the remote language of the
 * view model's call. It is true when that language begins with "ar", false for any other language,
 * and null when the view model, its call info or the language is missing. create copies the block
 * for a new continuation, and invoke runs it at once and returns Unit.
 */
package aicall.callbacks;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.widget.PreIntentTranslateBottomView;
import ai.braw.common.model.CallInfo;
import ai.braw.common.widget.ScrollTextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

public final class RtlLanguageUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PreIntentTranslateBottomView view;

    /**
     * Passed to setRndDuration on every run; this class does not check its range.
     */
    public final int duration;

    public RtlLanguageUpdateCoroutine(PreIntentTranslateBottomView preIntentTranslateBottomView, int i, Continuation continuation) {
        super(2, continuation);
        this.view = preIntentTranslateBottomView;
        this.duration = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RtlLanguageUpdateCoroutine(this.view, this.duration, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RtlLanguageUpdateCoroutine rtlLanguageUpdateCoroutine = (RtlLanguageUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        rtlLanguageUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreIntentTranslateBottomView preIntentTranslateBottomView = this.view;
        // Set before startMarquee, so the marquee starts with this duration rather than whatever
        // the view held before.
        preIntentTranslateBottomView.getMBinding().scrollText.setRndDuration(this.duration);
        ScrollTextView scrollTextView = preIntentTranslateBottomView.getMBinding().scrollText;
        CallAiViewModel callAiViewModel = preIntentTranslateBottomView.getViewModel();
        CallInfo callInfo;
        String remoteLang;
        Boolean isArabic;
        if (callAiViewModel != null && (callInfo = callAiViewModel.getCallInfo()) != null && (remoteLang = callInfo.getRemoteLang()) != null) {
            // The match is case-sensitive: "ar-SA" gives true, while "AR" or "en" give false.
            isArabic = StringsKt.startsWith(remoteLang, "ar", false);
        } else {
            // Any missing link in the chain yields null rather than false, so startMarquee can
            // receive three distinct values.
            isArabic = null;
        }
        scrollTextView.startMarquee(isArabic);
        return Unit.INSTANCE;
    }
}
