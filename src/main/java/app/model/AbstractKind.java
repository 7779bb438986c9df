/*
 * Abstract kind type with no members of its own, extending ClassNameObject.
 */
package app.model;

public abstract class AbstractKind extends ClassNameObject {
}
