package camera;

/**
 * Holds the camera device state callback that TaskRunnable (kind 6) reports an error to.
 */
public final class CallingTarget {
    public final Object callback;

    public CallingTarget(Object callback) {
        this.callback = callback;
    }
}
