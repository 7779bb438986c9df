/*
 * Colors a leading part of a spannable text and shows it in a PreIntentTranslateBottomView's
 * scrolling text, running as a suspend block. The builder is the caller's own object and is
 * changed in place, so spans from earlier runs stay on it and a later run with a larger index
 * covers a longer prefix. create copies the block for a new continuation, and invoke runs that
 * copy at once and returns Unit.
 */
package aicall.callbacks;

import ai.braw.aicall.widget.PreIntentTranslateBottomView;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PreIntentSpanColorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Index of the last character to color, inclusive.
     */
    public final int index;

    public final PreIntentTranslateBottomView view;

    /**
     * Shared with the caller, not copied, so the span added here is visible on the caller's
     * builder too.
     */
    public final SpannableStringBuilder builder;

    public PreIntentSpanColorCoroutine(int i, PreIntentTranslateBottomView preIntentTranslateBottomView, SpannableStringBuilder spannableStringBuilder, Continuation continuation) {
        super(2, continuation);
        this.index = i;
        this.view = preIntentTranslateBottomView;
        this.builder = spannableStringBuilder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PreIntentTranslateBottomView preIntentTranslateBottomView = this.view;
        SpannableStringBuilder spannableStringBuilder = this.builder;
        return new PreIntentSpanColorCoroutine(this.index, preIntentTranslateBottomView, spannableStringBuilder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreIntentSpanColorCoroutine preIntentSpanColorCoroutine = (PreIntentSpanColorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        preIntentSpanColorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SpannableStringBuilder spannableStringBuilder = this.builder;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // The span runs from 0 to index+1 exclusive, so index 4 colors the first five
            // characters. An index at or past the text's length makes setSpan throw; the exception
            // is caught and printed, and the text is still shown without that span.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ViewUtilsKt.getColorRes(R.color.color_00c699)), 0, this.index + 1, 18);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the span so the displayed text includes the new color.
        this.view.getMBinding().scrollText.setText(spannableStringBuilder);
        return Unit.INSTANCE;
    }
}
