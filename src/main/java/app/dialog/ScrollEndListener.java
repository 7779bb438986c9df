package app.dialog;

/**
 * Told when a ai.braw.common.widget.ScrollTextView has scrolled its text to the end (the view
 * takes one through setIScrollEndListener).
 */
public interface ScrollEndListener {
    void onScrollEnd();
}
