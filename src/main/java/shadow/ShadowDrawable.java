package shadow;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
    /**
     * 1 - COS_45 is about 0.293, the share of the radius a rounded corner cuts in from its square
     * corner.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    // Scales the shadow size by 1.5 and optionally adds the inset of a rounded corner
    public static float scaledOffsetForShadow(float shadowSize, float cornerRadius, boolean addCorners) {
        // Example: shadow 4, radius 10, corners on gives 10 * 0.293 + 6, about 8.93.
        return addCorners ? (float) ((cornerRadius * (1.0d - COS_45)) + (shadowSize * 1.5f)) : shadowSize * 1.5f;
    }

    // Optionally adds the inset of a rounded corner to the shadow size
    public static float offsetForShadow(float shadowSize, float cornerRadius, boolean addCorners) {
        return addCorners ? (float) ((cornerRadius * (1.0d - COS_45)) + shadowSize) : shadowSize;
    }
}
