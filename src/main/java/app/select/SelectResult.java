/*
 * Four named constants; ordinals follow declaration order, SUCCESSFUL being 0.
 */
package app.select;

public enum SelectResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
}
