/*
 * Supplies density-scaled size limits for chat images and loads avatars by handing them straight
 * to AbstractEncoder.loadAvatar.
 */
package app.core;

import ai.braw.common.widget.CircleImageView;
import ai.braw.libmessagelist.commons.AvatarImageLoader;

import android.content.Context;

import app.common.util.AbstractEncoder;

public final class ImageSizeConfig implements AvatarImageLoader {
    public final Context context;
    public final float minSidePx;
    public final float maxSidePx;
    public final float minHeightPx;
    public final float maxHeightPx;

    public ImageSizeConfig(Context context) {
        this.context = context;
        // Limits are 60dp and 200dp converted to pixels, for example 120px and 400px at density 2;
        // the height limits are copies of the side limits.
        float density = context.getResources().getDisplayMetrics().density;
        this.minSidePx = 60 * density;
        this.maxSidePx = 200 * density;
        this.minHeightPx = minSidePx;
        this.maxHeightPx = maxSidePx;
    }

    public final void loadAvatar(CircleImageView avatarImageView, String avatar, String userName, int placeHolderResId) {
        AbstractEncoder.loadAvatar(avatarImageView, avatar, userName, placeHolderResId);
    }
}
