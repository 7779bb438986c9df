package app.click;

/**
 * What a binding implements to receive the clicks of its views: each ActionClickListener it hands
 * to a view calls back with the source id the binding gave it.
 */
public interface ClickCallbackListener {
    void onItemClick(int sourceId);
}
