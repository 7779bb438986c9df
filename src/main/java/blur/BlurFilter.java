/*
 * Contract for a bitmap blur: prepare with a radius, then blur, then release.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;

public interface BlurFilter {
    void blur(Bitmap bitmap, Bitmap bitmap2);

    boolean prepare(Context context, Bitmap bitmap, float f);

    void release();
}
