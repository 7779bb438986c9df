/*
 * Decides how to load the full image once the cache check reports back. A cached image is loaded
 * straight away. An uncached one is loaded only when the shared LargerConfig allows automatic
 * loading, after the fragment's load phase is set to LOAD_SHOW. Loading goes through the config's
 * image loader, cast to GlideImageLoader, into the given view cast to ImageView.
 */
package app.misc.callbacks;

import ai.braw.aichat.helper.imagepreview.imageloader.GlideImageLoader;

import android.view.View;
import android.widget.ImageView;

import app.util.LogTags;
import app.logging2.Logger2;
import larger.LargerConfig;
import larger.LargerDefaults;

import preview.ImageLoad;
import preview.ResultListener;

import scale.ScaleSettings;

import scopes.ViewModelScopes;

import transition.LoadPhase;

import unnamed.CommonUtilsKt;

public final class ImageCacheCallback implements ResultListener {
    public final LargerFragment host;
    public final String url;
    public final int index;
    public final View imageView;

    public ImageCacheCallback(LargerFragment largerFragment, String str, int i, View view) {
        this.host = largerFragment;
        this.url = str;
        this.index = i;
        this.imageView = view;
    }

    @Override
    public final void onResult(boolean z) {
        char[] cArr = LogTags.CHARS;
        LargerFragment largerFragment = this.host;
        Logger2.infoTag(largerFragment.logTag, CommonUtilsKt.concatBoolean("image has cache: ", z));
        View view = this.imageView;
        int i = this.index;
        String str = this.url;
        // The cached path leaves loadPhase unchanged.
        if (z) {
            LargerConfig largerConfig = ViewModelScopes.largerConfig;
            if (largerConfig != null) {
                ImageLoad imageLoad = largerConfig.imageLoad;
                if (imageLoad != null) {
                    ((GlideImageLoader) imageLoad).loadOriginalImage(str, i, (ImageView) view);
                }
            }
        } else {
            LargerConfig largerConfig2 = ViewModelScopes.largerConfig;
            if (largerConfig2 != null) {
                // With automatic loading off, an uncached image is not loaded here at all.
                if (!largerConfig2.automatic) {
                    return;
                }
            } else {
                ScaleSettings scaleSettings = LargerDefaults.defaultScale;
            }
            // Also reached when no LargerConfig is set; the phase then turns LOAD_SHOW, but the
            // null config below means no load starts.
            largerFragment.loadPhase.setValue(LoadPhase.LOAD_SHOW);
            LargerConfig largerConfig3 = ViewModelScopes.largerConfig;
            if (largerConfig3 != null) {
                ImageLoad imageLoad2 = largerConfig3.imageLoad;
                if (imageLoad2 != null) {
                    ((GlideImageLoader) imageLoad2).loadOriginalImage(str, i, (ImageView) view);
                }
            }
        }
    }
}
