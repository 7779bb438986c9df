/*
 * Callback that reports a single on/off change as a boolean.
 */
package app.dialog;

public interface BooleanCallback {
    void onToggled(boolean enabled);
}
