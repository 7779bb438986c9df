/*
 * A coroutine body that shows or hides the leading image of an AIEditText's input binding,
 * depending on whether it holds a resource id. create copies the captured resourceId and text into
 * a fresh instance for each continuation. invoke builds such an instance and runs its body once
 * with Unit, and invokeSuspend does the view work without suspending.
 */
package app.dialog;

import ai.braw.common.widget.AIEditText;

import android.view.View;
import android.widget.ImageView;

import app.binding2.InputFieldBinding;
import app.util.ViewUtilsKt;

public final class AIEditTextBindingLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AIEditText text;

    public final Integer resourceId;

    public AIEditTextBindingLambda(Integer resourceId, AIEditText text, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.resourceId = resourceId;
        this.text = text;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets its own instance: the captured resourceId and text are carried over, and
        // only the continuation differs.
        return new AIEditTextBindingLambda(this.resourceId, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AIEditTextBindingLambda coroutine = (AIEditTextBindingLambda) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body ignores its argument and never suspends, so the value invokeSuspend returns is
        // dropped and Unit is returned instead.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Show the image for the given resource, or hide it when there is none
        int adjustedValue = this.resourceId == null ? 8 : 0;
        // adjustedValue is 0 only when resourceId is non-null, so a null id always takes the
        // hiding branch.
        if (adjustedValue == 0) {
            InputFieldBinding instance = this.text.getBinding();
            if (instance != null) {
                ImageView imageView = instance.firstImage;
                if (imageView != null) {
                    ViewUtilsKt.loadCircleImage(imageView, this.resourceId);
                }
            }
            // The binding is fetched again rather than reused, and each fetch is null-checked, so
            // a missing binding or image just skips that step.
            InputFieldBinding instance2 = this.text.getBinding();
            if (instance2 != null) {
                ImageView imageView2 = instance2.firstImage;
                ImageView imageView3 = imageView2;
                if (imageView2 != null) {
                    imageView3.setVisibility(View.VISIBLE);
                }
            }
        } else {
            InputFieldBinding instance3 = this.text.getBinding();
            ImageView imageView4 = null;
            if (instance3 != null) {
                imageView4 = instance3.firstImage;
            }
            if (imageView4 != null) {
                imageView4.setVisibility(View.GONE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
