package app.dialog;

/**
 * clear does nothing by default. Subclasses override it.
 */
public abstract class ClearableAction implements edittext.CheckListener {
    public void clear() {}

    /** A tap on the input row itself (AreaCodeInputBinding's container); no-op by default. */
    public void run() {}

    /** No-op by default; subclasses that forward the check override it. */
    @Override
    public void onCheck(boolean valid) {}
}
