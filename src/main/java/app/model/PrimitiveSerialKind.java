/*
 * Abstract base for primitive kinds, which BooleanKind extends without adding members.
 */
package app.model;

public abstract class PrimitiveSerialKind extends ClassNameObject {
}
