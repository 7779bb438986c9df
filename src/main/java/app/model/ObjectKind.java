/*
 * Declares INSTANCE, a shared ObjectKind constant with no fields of its own.
 */
package app.model;

public final class ObjectKind extends ClassNameObject {
    public static final ObjectKind INSTANCE = new ObjectKind();
}
