/*
 * Glide target that sizes a message image view to fit the bounds in ImageSizeConfig. It then shows
 * a bitmap rescaled to that size. The longer side picks the branch. Each branch keeps the result
 * between the minimum and maximum side while preserving the aspect ratio where it can.
 */
package app.core;

import ai.braw.libmessagelist.view.ShapeImageView;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageTarget extends SimpleTarget {
    public final ImageView imageView;
    public final ImageSizeConfig sizeConfig;

    public ImageTarget(ShapeImageView imageView, ImageSizeConfig sizeConfig) {
        this.imageView = imageView;
        this.sizeConfig = sizeConfig;
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap resource = (Bitmap) obj;
        ImageSizeConfig imageSizeConfig = this.sizeConfig;
        float targetWidth = imageSizeConfig.minSidePx;
        ImageView imageView = this.imageView;
        int width = resource.getWidth();
        int height = resource.getHeight();
        float maxSidePx = imageSizeConfig.maxSidePx;
        float targetHeight = imageSizeConfig.minHeightPx;
        float maxHeightPx = imageSizeConfig.maxHeightPx;
        float maxRatio = 3.0f;
        // Square images take the else branch, so only strictly wider images are handled here.
        if (width > height) {
            float widthPx = width;
            // Too wide: width becomes the maximum and height scales with it, but never below the
            // minimum; at density 1, 400x100 becomes 200x60 rather than 200x50.
            if (widthPx > maxSidePx) {
                float scaledHeight = maxSidePx / widthPx * height;
                if (scaledHeight > targetHeight) {
                    targetHeight = scaledHeight;
                }
                targetWidth = maxSidePx;
            } else if (!(widthPx < targetWidth)) {
                // aspect ratio, capped at 3
                float ratio = (float) width / height;
                // For 300x200 the ratio is 1.5, giving 300x200. Ratios above 3 are capped at
                // 3.
                targetHeight = widthPx / (!(ratio > 3.0f) ? ratio : maxRatio);
                targetWidth = widthPx;
            } else {
                // Too narrow: width is raised to the minimum and height scales by the same factor,
                // capped at the maximum; at density 1, 40x20 becomes 60x30.
                targetHeight = targetWidth / widthPx * height;
                if (!(targetHeight < maxHeightPx)) {
                    targetHeight = maxHeightPx;
                }
            }
        } else {
            // Mirror of the landscape rules with height as the long side.
            float heightPx = height;
            if (!(heightPx > maxHeightPx)) {
                // Too short: height is raised to the minimum and width follows, capped at the
                // maximum; at density 1, 20x40 becomes 30x60.
                if (heightPx < targetHeight) {
                    targetWidth = targetHeight / heightPx * width;
                    if (!(targetWidth < maxSidePx)) {
                        targetWidth = maxSidePx;
                    }
                } else {
                    // aspect ratio, capped at 3
                    float ratio = (float) height / width;
                    // Within bounds a very tall image keeps its height but is widened; 30x150 has
                    // ratio 5, capped at 3, giving 50x150.
                    targetWidth = heightPx / (!(ratio > 3.0f) ? ratio : maxRatio);
                    targetHeight = heightPx;
                }
            } else {
                // Too tall: height becomes the maximum and width scales down, but never below the
                // minimum; 100x400 at density 1 becomes 60x200.
                float scaledWidth = maxHeightPx / heightPx * width;
                if (scaledWidth > targetWidth) {
                    targetWidth = scaledWidth;
                }
                targetHeight = maxHeightPx;
            }
        }
        // The float targets are truncated to whole pixels for the layout, while the bitmap scale
        // below uses the unrounded values.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = (int) targetWidth;
        layoutParams.height = (int) targetHeight;
        imageView.setLayoutParams(layoutParams);
        Matrix matrix = new Matrix();
        matrix.postScale(targetWidth / width, targetHeight / height);
        // A new filtered bitmap is built at the target size, so the view shows it without further
        // scaling.
        imageView.setImageBitmap(Bitmap.createBitmap(resource, 0, 0, width, height, matrix, true));
    }
}
