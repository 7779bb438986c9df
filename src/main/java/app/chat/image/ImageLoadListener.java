/*
 * Glide request listener that reports an image load's result to a LiveData as a LoadPhase value
 * and, on either outcome, removes the request's url from ResponseBodyInterceptor.cache.
 */
package app.chat.image;

import androidx.lifecycle.MutableLiveData;

import app.network.ResponseBodyInterceptor;
import app.logging2.Logger2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import transition.LoadPhase;

public final class ImageLoadListener implements RequestListener<android.graphics.drawable.Drawable> {
    public final String url;
    public final MutableLiveData callback;
    /**
     * The only constructor sets this to true, so a non-null callback is notified on both outcomes.
     */
    public final boolean shouldNotify;

    public ImageLoadListener(String str, MutableLiveData callbackCalling) {
        this.url = str;
        this.callback = callbackCalling;
        this.shouldNotify = true;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object obj, Target target, boolean isFirstResource) {
        // Removing the entry before notifying means observers run after the url's cache entry is
        // gone.
        ResponseBodyInterceptor.cache.remove(this.url);
        if (this.shouldNotify) {
            MutableLiveData cb = this.callback;
            if (cb != null) {
                cb.setValue(LoadPhase.LOAD_FAILED);
            }
        }
        // Returning false lets Glide carry on with its normal error handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(android.graphics.drawable.Drawable resource, Object obj, Target target, DataSource fi, boolean isFirstResource) {
        ResponseBodyInterceptor.cache.remove(this.url);
        Logger2.info("AiChat.ChatActivity", "load ori image finished");
        if (this.shouldNotify) {
            MutableLiveData cb = this.callback;
            if (cb != null) {
                cb.setValue(LoadPhase.LOAD_SUCCESS);
            }
        }
        // Returning false lets Glide deliver the drawable to the target as usual.
        return false;
    }
}
