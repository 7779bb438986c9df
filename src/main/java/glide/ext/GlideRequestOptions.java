/*
 * Subclasses Glide's RequestOptions so that each chained option call returns a
 * GlideRequestOptions. GlideRequestManager.setRequestOptions creates an empty instance and calls
 * applyOptions to fold in any plain RequestOptions it receives; that is how the manager's stored
 * options get this type. The remaining methods are thin overrides of the superclass setters, each
 * casting the result back.
 */
package glide.ext;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override only narrows the result to GlideRequestOptions, and declares it, so calls chain
 * without a cast. Every cast assumes the superclass hands back this instance or a copy of it; any
 * other type throws ClassCastException.
 */
public final class GlideRequestOptions extends RequestOptions {

    @Override
    public final GlideRequestOptions clone() {
        // Copies through the superclass; the cast passes only if the copy keeps this runtime
        // class.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions error(Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    public final GlideRequestOptions fallback(Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @Override
    public final GlideRequestOptions optionalTransform(Transformation transformation) {
        // The optional form skips resource types the transformation cannot handle, where transform
        // would fail; the result is cast back as elsewhere.
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    public final GlideRequestOptions override(int i, int i2) {
        // i and i2 reach the superclass unchanged as width and height, with no range check here.
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    public final GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public final GlideRequestOptions transform(Transformation transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public final GlideRequestOptions error(int i) {
        return (GlideRequestOptions) super.error(i);
    }

    @Override
    public final GlideRequestOptions fallback(int i) {
        return (GlideRequestOptions) super.fallback(i);
    }

    @Override
    public final GlideRequestOptions optionalTransform(Class cls, Transformation transformation) {
        return (GlideRequestOptions) super.optionalTransform(cls, transformation);
    }

    @Override
    public final GlideRequestOptions override(int i) {
        // Single-value override; i is passed on exactly as given.
        return (GlideRequestOptions) super.override(i);
    }

    @Override
    public final GlideRequestOptions placeholder(int i) {
        return (GlideRequestOptions) super.placeholder(i);
    }

    @Override
    public final GlideRequestOptions transform(Transformation[] transformationArr) {
        // Several transformations in one call; the array goes to the superclass in its given
        // order.
        return (GlideRequestOptions) super.transform(transformationArr);
    }

    @Override
    public final GlideRequestOptions transform(Class cls, Transformation transformation) {
        // Binds the transformation to resource class cls only, instead of to every type it can
        // handle.
        return (GlideRequestOptions) super.transform(cls, transformation);
    }

    /**
     * Not an override: the same call as apply below under a separate name, which
     * GlideRequestManager.setRequestOptions uses. The superclass merges requestOptions and the
     * result is cast, so the caller gets a GlideRequestOptions holding those settings.
     */
    public final GlideRequestOptions applyOptions(BaseRequestOptions requestOptions) {
        return (GlideRequestOptions) super.apply(requestOptions);
    }

    @Override
    public final GlideRequestOptions apply(BaseRequestOptions requestOptions) {
        return (GlideRequestOptions) super.apply(requestOptions);
    }

    @Override
    public final GlideRequestOptions autoClone() {
        // Turns on copy-on-change in the superclass, so later setters return copies and their
        // casts rely on those copies keeping this class.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public final GlideRequestOptions decode(Class cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public final GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public final GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public final GlideRequestOptions encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions) super.encodeFormat(compressFormat);
    }

    @Override
    public final GlideRequestOptions encodeQuality(int i) {
        return (GlideRequestOptions) super.encodeQuality(i);
    }

    @Override
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public final GlideRequestOptions format(DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @Override
    public final GlideRequestOptions frame(long j) {
        // j is handed to the superclass as the frame time, without checks here.
        return (GlideRequestOptions) super.frame(j);
    }

    @Override
    public final GlideRequestOptions lock() {
        // Once locked, the superclass refuses further changes; clone gives an unlocked copy to
        // keep configuring.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public final GlideRequestOptions onlyRetrieveFromCache(boolean z) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(z);
    }

    @Override
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public final GlideRequestOptions set(Option option, Object obj) {
        // Generic setter; any Option and value pair goes to the superclass as given.
        return (GlideRequestOptions) super.set(option, obj);
    }

    @Override
    public final GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public final GlideRequestOptions sizeMultiplier(float f) {
        // f is passed on as given; this class puts no bounds on it.
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public final GlideRequestOptions skipMemoryCache(boolean z) {
        return (GlideRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    public final GlideRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    public final GlideRequestOptions timeout(int i) {
        return (GlideRequestOptions) super.timeout(i);
    }

    @Override
    public final GlideRequestOptions transforms(Transformation[] transformationArr) {
        // Takes the same array form as transform, passed on unchanged.
        return (GlideRequestOptions) super.transforms(transformationArr);
    }

    @Override
    public final GlideRequestOptions useAnimationPool(boolean z) {
        return (GlideRequestOptions) super.useAnimationPool(z);
    }

    @Override
    public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(z);
    }
}
