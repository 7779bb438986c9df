package app.chat.image;

import androidx.lifecycle.h0_2;

import app.network.ResponseBodyInterceptor;
import app.logging2.Logger2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import transition.LoadPhase;

public final class ImageLoadListener implements RequestListener {
    public final String url;
    public final h0_2 callback;
    public final boolean shouldNotify;

    /**
     * shouldNotify is always true, so the callback fires whenever it is non-null.
     */
    public ImageLoadListener(String str, h0_2 callbackCalling) {
        this.url = str;
        this.callback = callbackCalling;
        this.shouldNotify = true;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object obj, Target target, boolean isFirstResource) {
        // The url entry is dropped from ResponseBodyInterceptor.cache on failure as well as
        // success, before the callback runs.
        jm.j_2.j(ResponseBodyInterceptor.cache).remove(this.url);
        if (this.shouldNotify) {
            h0_2 cb = this.callback;
            if (cb != null) {
                cb.l(LoadPhase.LOAD_FAILED);
            }
        }
        // Returning false lets Glide carry on with its normal failure handling on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object obj, Target target, DataSource fi, boolean isFirstResource) {
        jm.j_2.j(ResponseBodyInterceptor.cache).remove(this.url);
        Logger2.info("AiChat.ChatActivity", "load ori image finished");
        if (this.shouldNotify) {
            h0_2 cb = this.callback;
            if (cb != null) {
                cb.l(LoadPhase.LOAD_SUCCESS);
            }
        }
        // Returning false lets Glide still deliver the resource to the target.
        return false;
    }
}
