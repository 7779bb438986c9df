/*
 * Function2 adapter that casts its two arguments to Integer and String, forwards them to the
 * wrapped function and returns null whatever the delegate returns.
 */
package app.billing.purchase;

import kotlin.jvm.functions.Function2;

public final class IntegerStringCallbackWrapper implements Function2<Object, Object, Object> {
    public final Function2<Object, Object, Object> delegate;

    public final int kind;


    public IntegerStringCallbackWrapper(Function2<Object, Object, Object> animatorListener, int mode) {
        super();
        kind = mode;
        delegate = animatorListener;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // A non-Integer first or non-String second argument throws ClassCastException here, while
        // null passes both casts.
        Integer code = (Integer) first;
        String message = (String) second;
        // Every branch of both switches makes the same call, so kind does not change behaviour.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        delegate.invoke(code, message);
                        break;
                    default:
                        delegate.invoke(code, message);
                        break;
                }
                break;
            default:
                switch (kind) {
                    case 0:
                        delegate.invoke(code, message);
                        break;
                    default:
                        delegate.invoke(code, message);
                        break;
                }
                break;
        }
        return null;
    }
}
