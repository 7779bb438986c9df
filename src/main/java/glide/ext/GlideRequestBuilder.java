package glide.ext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Overrides narrow each result to GlideRequestBuilder. Options methods still declare
 * BaseRequestOptions, so chaining past them needs a cast. The casts hold only while the superclass
 * returns this builder or a copy of it.
 */
public final class GlideRequestBuilder extends RequestBuilder {

    @Override
    public final RequestBuilder apply(BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public final RequestBuilder clone() {
        // Object.clone keeps the runtime class, so the copy stays a GlideRequestBuilder. Later
        // changes to it do not touch this builder.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public final BaseRequestOptions error(Drawable drawable) {
        return (GlideRequestBuilder) super.error(drawable);
    }

    @Override
    public final BaseRequestOptions fallback(Drawable drawable) {
        return (GlideRequestBuilder) super.fallback(drawable);
    }

    @Override
    public final RequestBuilder load(Object obj) {
        // Every load overload sets the model on this builder, and a later load call replaces an
        // earlier model.
        return (GlideRequestBuilder) super.load(obj);
    }

    @Override
    public final BaseRequestOptions optionalTransform(Transformation transformation) {
        return (GlideRequestBuilder) super.optionalTransform(transformation);
    }

    @Override
    public final BaseRequestOptions override(int i, int i2) {
        return (GlideRequestBuilder) super.override(i, i2);
    }

    @Override
    public final BaseRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public final RequestBuilder thumbnail(RequestBuilder requestBuilder) {
        // The thumbnail request loads alongside the main request, not after it.
        return (GlideRequestBuilder) super.thumbnail(requestBuilder);
    }

    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public final BaseRequestOptions error(int i) {
        return (GlideRequestBuilder) super.error(i);
    }

    @Override
    public final BaseRequestOptions fallback(int i) {
        return (GlideRequestBuilder) super.fallback(i);
    }

    @Override
    public final BaseRequestOptions optionalTransform(Class cls, Transformation transformation) {
        return (GlideRequestBuilder) super.optionalTransform(cls, transformation);
    }

    @Override
    public final BaseRequestOptions override(int i) {
        return (GlideRequestBuilder) super.override(i);
    }

    @Override
    public final BaseRequestOptions placeholder(int i) {
        return (GlideRequestBuilder) super.placeholder(i);
    }

    @Override
    public final RequestBuilder thumbnail(RequestBuilder[] requestBuilderArr) {
        return (GlideRequestBuilder) super.thumbnail(requestBuilderArr);
    }

    @Override
    public final BaseRequestOptions transform(Transformation[] transformationArr) {
        return (GlideRequestBuilder) super.transform(transformationArr);
    }

    @Override
    public final RequestBuilder error(RequestBuilder requestBuilder) {
        // The error builder starts only if the main request fails.
        return (GlideRequestBuilder) super.error(requestBuilder);
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    public final RequestBuilder thumbnail(List list) {
        return (GlideRequestBuilder) super.thumbnail(list);
    }

    @Override
    public final BaseRequestOptions transform(Class cls, Transformation transformation) {
        return (GlideRequestBuilder) super.transform(cls, transformation);
    }

    @Override
    public final RequestBuilder error(Object obj) {
        return (GlideRequestBuilder) super.error(obj);
    }

    @Override
    public final RequestBuilder thumbnail(float f) {
        // The multiplier scales the target size and must lie between 0 and 1. A value of 0.25 on a
        // 400-pixel view loads a 100-pixel thumbnail.
        return (GlideRequestBuilder) super.thumbnail(f);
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
    public final RequestBuilder addListener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public final BaseRequestOptions autoClone() {
        return (GlideRequestBuilder) super.autoClone();
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public final BaseRequestOptions circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public final BaseRequestOptions decode(Class cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public final BaseRequestOptions disallowHardwareConfig() {
        return (GlideRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public final BaseRequestOptions dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (GlideRequestBuilder) super.encodeFormat(compressFormat);
    }

    @Override
    public final BaseRequestOptions encodeQuality(int i) {
        return (GlideRequestBuilder) super.encodeQuality(i);
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public final BaseRequestOptions format(DecodeFormat decodeFormat) {
        return (GlideRequestBuilder) super.format(decodeFormat);
    }

    @Override
    public final BaseRequestOptions frame(long j) {
        return (GlideRequestBuilder) super.frame(j);
    }

    @Override
    public final RequestBuilder getDownloadOnlyRequest() {
        // Builds a separate File-typed builder copied from this one, then applies the
        // download-only options. The result is a new instance, so this builder is left unchanged.
        return new GlideRequestBuilder(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public final RequestBuilder listener(RequestListener requestListener) {
        // listener replaces any earlier listeners, while addListener appends to them.
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @Override
    public final BaseRequestOptions lock() {
        // Once locked, further changes throw unless autoClone was set.
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    public final BaseRequestOptions onlyRetrieveFromCache(boolean z) {
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(z);
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object obj) {
        return (GlideRequestBuilder) super.set(option, obj);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public final BaseRequestOptions sizeMultiplier(float f) {
        return (GlideRequestBuilder) super.sizeMultiplier(f);
    }

    @Override
    public final BaseRequestOptions skipMemoryCache(boolean z) {
        return (GlideRequestBuilder) super.skipMemoryCache(z);
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestBuilder) super.theme(theme);
    }

    @Override
    public final BaseRequestOptions timeout(int i) {
        return (GlideRequestBuilder) super.timeout(i);
    }

    @Override
    public final BaseRequestOptions transforms(Transformation[] transformationArr) {
        return (GlideRequestBuilder) super.transforms(transformationArr);
    }

    @Override
    public final RequestBuilder transition(TransitionOptions transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public final BaseRequestOptions useAnimationPool(boolean z) {
        return (GlideRequestBuilder) super.useAnimationPool(z);
    }

    @Override
    public final BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        return (GlideRequestBuilder) super.useUnlimitedSourceGeneratorsPool(z);
    }

    /**
     * GlideRequestManager.as calls this constructor, so every builder that manager creates is of
     * this class.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Copies state from another builder while producing resources of class cls.
     * getDownloadOnlyRequest relies on this constructor.
     */
    public GlideRequestBuilder(Class cls, RequestBuilder requestBuilder) {
        super(cls, requestBuilder);
    }
}
