/*
 * Forwards Glide load outcomes to an optional DisplayCallback: a failed load calls onFailure, and
 * a ready resource calls onSuccess and then logs under the logTag of the GlideImageLoader passed
 * in. Both methods return false, so Glide still applies its default handling to the target.
 */
package app.listeners2;

import ai.braw.aichat.helper.imagepreview.imageloader.GlideImageLoader;

import android.graphics.drawable.Drawable;

import app.util.LogTags;
import app.logging2.Logger2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import display.DisplayCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements RequestListener {
    /**
     * May be null; both callbacks check it first, so an image still loads without a listener.
     */
    public final DisplayCallback callback;
    public final GlideImageLoader imageLoader;

    public ImageLoadListener(DisplayCallback displayCallback, GlideImageLoader imageLoader) {
        this.callback = displayCallback;
        this.imageLoader = imageLoader;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // Only target is null-checked here; the exception and model may be null on failure.
        Intrinsics.checkNotNullParameter(target, "target");
        DisplayCallback displayCallback = this.callback;
        if (displayCallback != null) {
            displayCallback.onFailure();
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request loads a Drawable; any other resource type throws
        // ClassCastException here.
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(drawable, "resource");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        DisplayCallback displayCallback = this.callback;
        if (displayCallback != null) {
            displayCallback.onSuccess();
        }
        char[] chars = LogTags.chars;
        String str = this.imageLoader.logTag;
        Logger2.log(str, "load thumb finished");
        return false;
    }
}
