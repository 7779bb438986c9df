/*
 * Holds two separate BooleanKind instances, TRUE and FALSE, as constants.
 */
package app.model;

public final class BooleanKind extends PrimitiveSerialKind {
    public static final BooleanKind TRUE = new BooleanKind();
    public static final BooleanKind FALSE = new BooleanKind();
}
