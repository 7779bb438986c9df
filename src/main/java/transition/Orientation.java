/*
 * Two orientations; ORIENTATION_VERTICAL has ordinal zero and ORIENTATION_HORIZONTAL one.
 */
package transition;

public enum Orientation {ORIENTATION_VERTICAL, ORIENTATION_HORIZONTAL}
