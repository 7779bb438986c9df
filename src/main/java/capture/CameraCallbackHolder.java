package capture;

/**
 * Holds the capture callback that TaskRunnable (kind 5) reports an aborted capture sequence to.
 */
public final class CameraCallbackHolder {
    public final Object callback;

    public CameraCallbackHolder(Object callback) {
        this.callback = callback;
    }
}
