package app.callbacks;

public abstract class SharedHolder {
    /**
     * Created once when the class loads; every caller shares this one dialog.
     */
    public static final PopupDialog instance = new PopupDialog();
}
