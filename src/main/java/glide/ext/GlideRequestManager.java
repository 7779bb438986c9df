/*
 * Subclasses Glide's RequestManager so that the builders it hands out are GlideRequestBuilder
 * instances and the options it stores are GlideRequestOptions. Builders are created in as(Class);
 * the load, as and download methods delegate to the superclass and cast its result, which holds
 * only while those superclass paths build through as. setRequestOptions turns any other
 * RequestOptions into a GlideRequestOptions before storing it.
 */
package glide.ext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Declared return types stay the base RequestBuilder and RequestManager, so callers still need
 * their own cast to reach the narrowed types; the casts here only check the runtime class.
 */
public final class GlideRequestManager extends RequestManager {

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    public final RequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public final RequestBuilder load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    public final RequestBuilder load(URL url) {
        return (GlideRequestBuilder) super.load(url);
    }

    @Override
    public final RequestBuilder load(byte[] bArr) {
        return (GlideRequestBuilder) super.load(bArr);
    }

    @Override
    public final RequestBuilder load(Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    @Override
    public final RequestManager addDefaultRequestListener(RequestListener requestListener) {
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public final RequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        GlideRequestManager applyDefaultRequestOptions;
        // Locks on this manager around the superclass update, the same monitor used by clearOnStop
        // and setDefaultRequestOptions, so these three calls never interleave with each other.
        synchronized (this) {
            applyDefaultRequestOptions = (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
        }
        return applyDefaultRequestOptions;
    }

    @Override
    public final RequestBuilder as(Class cls) {
        // The one place in this class that constructs a builder: it passes the manager's glide and
        // context fields and the manager itself, with cls as the resource class, and the other
        // casts depend on it.
        return new GlideRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public final RequestBuilder asFile() {
        return (GlideRequestBuilder) super.asFile();
    }

    @Override
    public final RequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    @Override
    public final RequestManager clearOnStop() {
        GlideRequestManager clearOnStop;
        synchronized (this) {
            clearOnStop = (GlideRequestManager) super.clearOnStop();
        }
        return clearOnStop;
    }

    @Override
    public final RequestBuilder download(Object obj) {
        return (GlideRequestBuilder) super.download(obj);
    }

    @Override
    public final RequestBuilder downloadOnly() {
        return (GlideRequestBuilder) super.downloadOnly();
    }

    @Override
    public final RequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        GlideRequestManager defaultRequestOptions;
        synchronized (this) {
            defaultRequestOptions = (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
        }
        return defaultRequestOptions;
    }

    @Override
    public final void setRequestOptions(RequestOptions requestOptions) {
        // Options already of the narrowed type are stored as given; any other RequestOptions is
        // merged into a new, empty GlideRequestOptions first, so what this method stores always
        // has the narrowed type.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }
}
