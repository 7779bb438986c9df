/*
 * Function1 adapter that passes its argument, cast to String, to the wrapped function and returns
 * null whatever the delegate returns.
 */
package app.billing.purchase;

import kotlin.jvm.functions.Function1;

public final class StringCallbackWrapper implements Function1<Object, Object> {
    public final Function1<Object, Object> delegate;
    public final int kind;

    public StringCallbackWrapper(int mode, Function1<Object, Object> function) {
        super();
        kind = mode;

        delegate = function;
    }

    @Override
    public Object invoke(Object value) {
        // Every path through the nested switches casts to String and makes the same call, so kind
        // has no effect; a non-String value throws ClassCastException and null passes through.
        switch (kind) {
            case 0:
                String text = (String) value;
                switch (kind) {
                    case 0:
                        delegate.invoke(text);
                        break;
                    default:
                        delegate.invoke(text);
                        break;
                }
                break;
            default:
                String otherText = (String) value;
                switch (kind) {
                    case 0:
                        delegate.invoke(otherText);
                        break;
                    default:
                        delegate.invoke(otherText);
                        break;
                }
                break;
        }
        return null;
    }
}
