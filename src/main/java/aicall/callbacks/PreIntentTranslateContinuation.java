/*
 * Holds the suspended state of PreIntentTranslateBottomView.appendTextSlowly between resumptions:
 * the state label, saved locals (three ints, a long, the text and the view) and the last result
 * passed in.
 */
package aicall.callbacks;

import ai.braw.aicall.widget.PreIntentTranslateBottomView;

import android.text.SpannableStringBuilder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreIntentTranslateContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public long J$0;
    public int label;
    public final PreIntentTranslateBottomView owner;
    public Object result;
    public SpannableStringBuilder text;
    public PreIntentTranslateBottomView view;

    public PreIntentTranslateContinuation(PreIntentTranslateBottomView preIntentTranslateBottomView, Continuation continuation) {
        super(continuation);
        this.owner = preIntentTranslateBottomView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention for marking a
        // resumption, so appendTextSlowly can tell this call apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return PreIntentTranslateBottomView.appendTextSlowly(this.owner, null, 0, 0, this);
    }
}
