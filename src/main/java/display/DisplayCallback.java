package display;

/**
 * Told whether an image display (a thumbnail or a preview image load) succeeded or failed.
 */
public interface DisplayCallback {
    void onSuccess();

    void onFailure();
}
