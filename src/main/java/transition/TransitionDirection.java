/*
 * Four directions in ordinal order: ENTER, EXIT, DRAG_RESUME, DRAG_EXIT.
 */
package transition;

public enum TransitionDirection {ENTER, EXIT, DRAG_RESUME, DRAG_EXIT}
