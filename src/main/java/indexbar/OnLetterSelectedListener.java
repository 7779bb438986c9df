package indexbar;

/**
 * Told which index letter the user touched on an IndexBar
 * (ai.braw.common.widget.indexlayout.IndexBar.setIndexChangeListener).
 */
public interface OnLetterSelectedListener {
    void onLetterSelected(String letter);
}
