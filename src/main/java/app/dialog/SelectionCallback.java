package app.dialog;

/**
 * Reports the chosen item, and separately reports when the chooser is dismissed.
 */
public interface SelectionCallback {
    void onSelected(String item);
    void onDismiss();
}
