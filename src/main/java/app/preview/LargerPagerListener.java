package app.preview;

/**
 * The host of the preview pager (CustomLargerAct), handed to LargerPagerAdapter with its pages.
 */
public interface LargerPagerListener {
}
