/*
 * Supplies a random avatar background color from a fixed set of color resources and makes a small
 * solid bitmap in a given color.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.aiphone.secondphonenumber.R;

public abstract class AvatarUtils {
    public static final Integer[] avatarColors = {R.color.color_avatar_51557F, R.color.color_avatar_557F51, R.color.color_avatar_51717F, R.color.color_avatar_6F517F, R.color.color_avatar_7F7351, R.color.color_avatar_7F5151};

    public static final int randomAvatarColor() {
        // Picks one of the listed color resource ids uniformly at random.
        return avatarColors[kotlin.random.Random.Default.nextInt(avatarColors.length)];
    }

    public static final Bitmap createColorBitmap(Context ctx , int colorId) {
        // colorId is a color resource id that is resolved through the context, and the 100x100
        // bitmap is filled entirely with that color.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(androidx.core.content.ContextCompat.getColor(ctx, colorId));

        return bitmap;
    }
}
