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
 * Each override only narrows the result to GlideRequestOptions. The declared return type stays
 * BaseRequestOptions, so callers must still cast before calling applyOptions. Every cast assumes
 * the superclass hands back this instance or a copy of it; any other type throws
 * ClassCastException.
 */
public final class GlideRequestOptions extends RequestOptions {

    @Override
    public final BaseRequestOptions clone() {
        // Object.clone keeps the runtime class, so the copy is still a GlideRequestOptions and the
        // cast holds.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final BaseRequestOptions error(Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    public final BaseRequestOptions fallback(Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @Override
    public final BaseRequestOptions optionalTransform(Transformation transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    public final BaseRequestOptions override(int i, int i2) {
        // Fixed target size in pixels. override(200, 100) asks for a 200-by-100 load, and the
        // single-argument form uses one value for both.
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    public final BaseRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public final BaseRequestOptions error(int i) {
        return (GlideRequestOptions) super.error(i);
    }

    @Override
    public final BaseRequestOptions fallback(int i) {
        return (GlideRequestOptions) super.fallback(i);
    }

    @Override
    public final BaseRequestOptions optionalTransform(Class cls, Transformation transformation) {
        return (GlideRequestOptions) super.optionalTransform(cls, transformation);
    }

    @Override
    public final BaseRequestOptions override(int i) {
        return (GlideRequestOptions) super.override(i);
    }

    @Override
    public final BaseRequestOptions placeholder(int i) {
        return (GlideRequestOptions) super.placeholder(i);
    }

    @Override
    public final BaseRequestOptions transform(Transformation[] transformationArr) {
        return (GlideRequestOptions) super.transform(transformationArr);
    }

    @Override
    public final BaseRequestOptions transform(Class cls, Transformation transformation) {
        return (GlideRequestOptions) super.transform(cls, transformation);
    }

    /**
     * Same as apply but typed as GlideRequestOptions. GlideRequestManager.setRequestOptions uses
     * it to copy plain RequestOptions onto a fresh instance.
     */
    public final GlideRequestOptions applyOptions(BaseRequestOptions requestOptions) {
        return (GlideRequestOptions) super.apply(requestOptions);
    }

    @Override
    public final BaseRequestOptions apply(BaseRequestOptions requestOptions) {
        return (GlideRequestOptions) super.apply(requestOptions);
    }

    @Override
    public final BaseRequestOptions autoClone() {
        // After autoClone, later setters work on a copy. Keep the returned object rather than the
        // receiver.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public final BaseRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public final BaseRequestOptions decode(Class cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public final BaseRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public final BaseRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions) super.encodeFormat(compressFormat);
    }

    @Override
    public final BaseRequestOptions encodeQuality(int i) {
        // Quality runs from 0 to 100. Glide rejects values outside that range.
        return (GlideRequestOptions) super.encodeQuality(i);
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public final BaseRequestOptions format(DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @Override
    public final BaseRequestOptions frame(long j) {
        // The frame time is in microseconds, so 2000000 picks the frame at two seconds.
        return (GlideRequestOptions) super.frame(j);
    }

    @Override
    public final BaseRequestOptions lock() {
        // Once locked, further changes throw unless autoClone was set.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public final BaseRequestOptions onlyRetrieveFromCache(boolean z) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(z);
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object obj) {
        return (GlideRequestOptions) super.set(option, obj);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public final BaseRequestOptions sizeMultiplier(float f) {
        // The multiplier must lie between 0 and 1. A value of 0.5 on a 400-pixel target loads at
        // 200 pixels.
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public final BaseRequestOptions skipMemoryCache(boolean z) {
        return (GlideRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    public final BaseRequestOptions timeout(int i) {
        return (GlideRequestOptions) super.timeout(i);
    }

    @Override
    public final BaseRequestOptions transforms(Transformation[] transformationArr) {
        return (GlideRequestOptions) super.transforms(transformationArr);
    }

    @Override
    public final BaseRequestOptions useAnimationPool(boolean z) {
        return (GlideRequestOptions) super.useAnimationPool(z);
    }

    @Override
    public final BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(z);
    }
}
