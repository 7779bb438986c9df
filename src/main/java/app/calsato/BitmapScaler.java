/*
 * Shrinks a bitmap so its longer side is at most 1280 pixels, keeping the aspect ratio. When both
 * sides already fit, the input object itself is returned.
 */
package app.calsato;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapScaler {

    public static Bitmap scaleDown(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > 1280 || height > 1280) {
            // The longer side is pinned to 1280 and the other side is scaled by the same factor,
            // truncated to int. For example, 2560x1440 becomes 1280x720, 1000x2000 becomes
            // 640x1280, and a square 2000x2000 takes the else branch and becomes 1280x1280.
            if (width > height) {
                if (width > 1280) {
                    int i = 1280;
                    height = (int) (((float) i / width) * height);
                    width = i;
                }
            } else if (height > 1280) {
                width = (int) (((float) 1280 / height) * width);
                height = 1280;
            }
            Bitmap scaleDownBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            Intrinsics.checkNotNullExpressionValue(scaleDownBitmap, "createScaledBitmap(image…ewWidth, newHeight, true)");
            return scaleDownBitmap;
        }
        return bitmap;
    }
}
