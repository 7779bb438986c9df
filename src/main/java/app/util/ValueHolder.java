/*
 * Immutable box holding one object of any type, possibly null.
 */
package app.util;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }
}
