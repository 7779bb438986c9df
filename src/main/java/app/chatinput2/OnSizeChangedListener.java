package app.chatinput2;

/**
 * Told when the emoticon edit text changes size.
 */
public interface OnSizeChangedListener {
    void onSizeChanged(int width, int height, int oldWidth, int oldHeight);
}
