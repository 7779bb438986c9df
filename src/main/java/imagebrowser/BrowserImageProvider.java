/*
 * Reports the image count as the size of the activity's images collection, read again on every
 * call and never stored.
 */
package imagebrowser;

import ai.braw.aichat.chatview.messages.BrowserImageActivity;

import gallery.ImageCountProvider;

public final class BrowserImageProvider extends ImageCountProvider {
    public final BrowserImageActivity activity;

    public BrowserImageProvider(BrowserImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getImageCount() {
        return this.activity.images.size();
    }
}
