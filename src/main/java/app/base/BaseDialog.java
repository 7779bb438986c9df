package app.base;

/**
 * This class adds no members, so subclasses get all their behaviour from the superclass.
 */
public abstract class BaseDialog extends dc.a_2 {
}
