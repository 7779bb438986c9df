package app.dialog;

/**
 * clear does nothing by default. Subclasses override it.
 */
public abstract class ClearableAction implements ActivityLivekitVideoShareBinding {
    public void clear() {}
}
