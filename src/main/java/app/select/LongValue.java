/*
 * Wraps a single long in an object; the field is final.
 */
package app.select;

public final class LongValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
