/*
 * Subclasses Glide's RequestBuilder so that every option, load, thumbnail, error and listener call
 * in a chain returns a GlideRequestBuilder instead of the base type. Each override delegates to
 * the superclass and casts its result; getDownloadOnlyRequest is the one method that builds a new
 * object itself. Instances come from GlideRequestManager.as(Class), which uses the four-argument
 * constructor, or from the two-argument constructor that getDownloadOnlyRequest calls. The casts
 * check the runtime class, so a superclass path that returned a plain RequestBuilder would fail
 * with ClassCastException at the calling line.
 */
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
 * Overrides narrow each result to GlideRequestBuilder and declare it, so calls chain without a
 * cast. The casts hold only while the superclass returns this builder or a copy of it.
 */
public final class GlideRequestBuilder extends RequestBuilder {

    @Override
    public final GlideRequestBuilder apply(BaseRequestOptions requestOptions) {
        // Merges the given options into this builder's settings through the superclass;
        // getDownloadOnlyRequest relies on this override so its own result needs no cast.
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public final GlideRequestBuilder clone() {
        // The copy made by the superclass must keep this object's runtime class for the cast to
        // pass.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public final GlideRequestBuilder error(Drawable drawable) {
        return (GlideRequestBuilder) super.error(drawable);
    }

    @Override
    public final GlideRequestBuilder fallback(Drawable drawable) {
        return (GlideRequestBuilder) super.fallback(drawable);
    }

    @Override
    public final GlideRequestBuilder load(Object obj) {
        // The Object overload is the one Java picks for any model that has no more specific
        // overload below, such as a custom model class.
        return (GlideRequestBuilder) super.load(obj);
    }

    @Override
    public final GlideRequestBuilder optionalTransform(Transformation transformation) {
        return (GlideRequestBuilder) super.optionalTransform(transformation);
    }

    @Override
    public final GlideRequestBuilder override(int i, int i2) {
        // i and i2 go to the superclass unchanged as the target width and height; nothing here
        // checks their range.
        return (GlideRequestBuilder) super.override(i, i2);
    }

    @Override
    public final GlideRequestBuilder placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    /**
     * Thumbnail taken from a separate request; that request need not be a GlideRequestBuilder,
     * only the returned builder is narrowed.
     */
    @Override
    public final GlideRequestBuilder thumbnail(RequestBuilder requestBuilder) {
        return (GlideRequestBuilder) super.thumbnail(requestBuilder);
    }

    @Override
    public final GlideRequestBuilder transform(Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public final GlideRequestBuilder error(int i) {
        return (GlideRequestBuilder) super.error(i);
    }

    @Override
    public final GlideRequestBuilder fallback(int i) {
        return (GlideRequestBuilder) super.fallback(i);
    }

    @Override
    public final GlideRequestBuilder optionalTransform(Class cls, Transformation transformation) {
        return (GlideRequestBuilder) super.optionalTransform(cls, transformation);
    }

    @Override
    public final GlideRequestBuilder override(int i) {
        // Single-argument form of override; i reaches the superclass unchanged, with no check made
        // here.
        return (GlideRequestBuilder) super.override(i);
    }

    @Override
    public final GlideRequestBuilder placeholder(int i) {
        return (GlideRequestBuilder) super.placeholder(i);
    }

    @Override
    public final GlideRequestBuilder thumbnail(RequestBuilder[] requestBuilderArr) {
        // The array and List forms below pass the whole collection on as given; order and null
        // entries are left to the superclass.
        return (GlideRequestBuilder) super.thumbnail(requestBuilderArr);
    }

    @Override
    public final GlideRequestBuilder transform(Transformation[] transformationArr) {
        return (GlideRequestBuilder) super.transform(transformationArr);
    }

    @Override
    public final GlideRequestBuilder error(RequestBuilder requestBuilder) {
        // Takes a whole fallback request rather than a drawable or resource id; the builder passed
        // in keeps its own type.
        return (GlideRequestBuilder) super.error(requestBuilder);
    }

    @Override
    public final GlideRequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    public final GlideRequestBuilder thumbnail(List list) {
        return (GlideRequestBuilder) super.thumbnail(list);
    }

    @Override
    public final GlideRequestBuilder transform(Class cls, Transformation transformation) {
        return (GlideRequestBuilder) super.transform(cls, transformation);
    }

    @Override
    public final GlideRequestBuilder error(Object obj) {
        return (GlideRequestBuilder) super.error(obj);
    }

    @Override
    public final GlideRequestBuilder thumbnail(float f) {
        // f is a size multiplier handed to the superclass as given; no range check happens in this
        // class.
        return (GlideRequestBuilder) super.thumbnail(f);
    }

    @Override
    public final GlideRequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    public final GlideRequestBuilder load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public final GlideRequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public final GlideRequestBuilder load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public final GlideRequestBuilder load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    public final GlideRequestBuilder load(URL url) {
        return (GlideRequestBuilder) super.load(url);
    }

    @Override
    public final GlideRequestBuilder load(byte[] bArr) {
        return (GlideRequestBuilder) super.load(bArr);
    }

    @Override
    public final GlideRequestBuilder addListener(RequestListener requestListener) {
        // addListener adds to any listeners already registered, whereas listener further down
        // replaces them, so use this one when several callbacks must all run.
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public final GlideRequestBuilder autoClone() {
        // After autoClone, later option calls work on a copy, so each of those casts also depends
        // on the copy keeping this class.
        return (GlideRequestBuilder) super.autoClone();
    }

    @Override
    public final GlideRequestBuilder centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public final GlideRequestBuilder centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public final GlideRequestBuilder circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public final GlideRequestBuilder decode(Class cls) {
        // cls names the resource class to decode to; it goes to the superclass unchanged.
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public final GlideRequestBuilder disallowHardwareConfig() {
        return (GlideRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    public final GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final GlideRequestBuilder dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public final GlideRequestBuilder dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    @Override
    public final GlideRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public final GlideRequestBuilder encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (GlideRequestBuilder) super.encodeFormat(compressFormat);
    }

    @Override
    public final GlideRequestBuilder encodeQuality(int i) {
        return (GlideRequestBuilder) super.encodeQuality(i);
    }

    @Override
    public final GlideRequestBuilder fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public final GlideRequestBuilder format(DecodeFormat decodeFormat) {
        return (GlideRequestBuilder) super.format(decodeFormat);
    }

    @Override
    public final GlideRequestBuilder frame(long j) {
        return (GlideRequestBuilder) super.frame(j);
    }

    @Override
    public final GlideRequestBuilder getDownloadOnlyRequest() {
        // Builds a fresh builder whose resource class is File, passing this builder to the
        // two-argument constructor, then applies DOWNLOAD_ONLY_OPTIONS, a constant from the
        // superclass. The apply override above already narrows the type, which is why this line
        // has no cast.
        return new GlideRequestBuilder(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public final GlideRequestBuilder listener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @Override
    public final GlideRequestBuilder lock() {
        // Once locked, further option calls are refused by the superclass; clone gives an unlocked
        // builder to keep configuring.
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    public final GlideRequestBuilder onlyRetrieveFromCache(boolean z) {
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(z);
    }

    @Override
    public final GlideRequestBuilder optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestBuilder optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestBuilder optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public final GlideRequestBuilder optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final GlideRequestBuilder priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public final GlideRequestBuilder set(Option option, Object obj) {
        // Generic setter: any Option and value pair is handed to the superclass exactly as given.
        return (GlideRequestBuilder) super.set(option, obj);
    }

    @Override
    public final GlideRequestBuilder signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public final GlideRequestBuilder sizeMultiplier(float f) {
        // f goes to the superclass unchanged; this class applies no bounds to it.
        return (GlideRequestBuilder) super.sizeMultiplier(f);
    }

    @Override
    public final GlideRequestBuilder skipMemoryCache(boolean z) {
        return (GlideRequestBuilder) super.skipMemoryCache(z);
    }

    @Override
    public final GlideRequestBuilder theme(Resources.Theme theme) {
        return (GlideRequestBuilder) super.theme(theme);
    }

    @Override
    public final GlideRequestBuilder timeout(int i) {
        return (GlideRequestBuilder) super.timeout(i);
    }

    @Override
    public final GlideRequestBuilder transforms(Transformation[] transformationArr) {
        // Multiple-transformation form; the array is passed on as given, in its existing order.
        return (GlideRequestBuilder) super.transforms(transformationArr);
    }

    @Override
    public final GlideRequestBuilder transition(TransitionOptions transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public final GlideRequestBuilder useAnimationPool(boolean z) {
        return (GlideRequestBuilder) super.useAnimationPool(z);
    }

    @Override
    public final GlideRequestBuilder useUnlimitedSourceGeneratorsPool(boolean z) {
        return (GlideRequestBuilder) super.useUnlimitedSourceGeneratorsPool(z);
    }

    /**
     * Used by GlideRequestManager.as, which passes its glide and context fields and itself, with
     * cls as the resource class the request decodes to.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Starts from an existing builder with a new resource class; getDownloadOnlyRequest calls it
     * with File.class.
     */
    public GlideRequestBuilder(Class cls, RequestBuilder requestBuilder) {
        super(cls, requestBuilder);
    }
}
