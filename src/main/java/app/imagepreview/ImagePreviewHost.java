package app.imagepreview;

/**
 * The image preview screen (CustomLargerAct) as its page-change listener sees it; the listener
 * casts it back to CustomLargerAct to store the selected page.
 */
public interface ImagePreviewHost {
}
