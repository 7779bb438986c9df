/*
 * Forwards ViewPager2 page selections: each selected position goes to the preview screen and is
 * published through LargerStatus.dataStatus.
 */
package app.imagepreview;

import ai.braw.aichat.helper.imagepreview.activity.CustomLargerAct;
import ai.braw.aichat.helper.imagepreview.status.LargerStatus;

import androidx.viewpager2.widget.ViewPager2;

public final class ImagePageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Must be a CustomLargerAct at runtime, since onPageSelected casts it.
     */
    public final ImagePreviewHost owner;

    public ImagePageChangeListener(ImagePreviewHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        ((CustomLargerAct) this.owner).setCurrentPosition(position);
        LargerStatus.dataStatus.setValue(position);
    }
}
