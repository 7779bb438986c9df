package listener;

/**
 * Told whether an image of the preview is ready (true) or missing/failed (false).
 */
public interface ResultListener {
    void onResult(boolean success);
}
