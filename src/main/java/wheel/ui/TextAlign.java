/*
 * Lists three alignment values: LEFT, CENTER and RIGHT.
 */
package wheel.ui;

public enum TextAlign {
    LEFT, CENTER, RIGHT
}
