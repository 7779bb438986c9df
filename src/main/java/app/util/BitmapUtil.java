/*
 * Static helpers for Android bitmaps: read an image file's dimensions without decoding pixels,
 * scale and center-crop a bitmap to a target box, render an image file into a fixed-size thumbnail
 * through an off-screen ImageView, and write a bitmap to a path as JPEG. The methods share no
 * state. getImageSize and the two save methods catch their failures and print or log them, so
 * callers get null or a missing file rather than an exception.
 */
package app.util;

import ai.braw.common.base.app.BaseApplication;

import android.graphics.Bitmap;
import android.graphics.Color;
import app.logging2.Logger2;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class BitmapUtil {
    /**
     * Decoding with inJustDecodeBounds fills only outWidth and outHeight, so no pixel memory is
     * allocated. The result is a rect at the origin sized to the image, or null if anything
     * throws, such as for a null file.
     */
    public static final Rect getImageSize(File file) {
        Rect rect;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            rect = new Rect(0, 0, options.outWidth, options.outHeight);
        } catch (Throwable t) {
            t.printStackTrace();
            rect = null;
        }
        return rect;
    }

    /**
     * The longer source side is sized to newWidth, and the shorter side scales in proportion but
     * is raised to at least minHeight. The bitmap is then scaled and center-cropped to exactly
     * that size, or only scaled up when the target exceeds the source. The input is never
     * recycled, and the returned bitmap may be the input itself.
     */
    public static final Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int minHeight) {
        Bitmap scaled = bitmap;
        Bitmap result;
        // A zero on either argument skips all work and returns the input unchanged.
        if (newWidth == 0 || minHeight == 0) {
            char[] chars = LogTags.tags;
            Logger2.log("ImageUtil", "Bitmap reSizeBitmap newWidth =" + newWidth + " minHeight=" + minHeight);
            result = scaled;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int targetWidth;
            int targetHeight;
            if (width > height) {
                targetWidth = newWidth;
                // The product is cast to int before dividing, so this is integer division: 800x600
                // with newWidth 400 gives 400*600/800 = 300, so the target is 400x300.
                targetHeight = (int) ((float) newWidth * height) / width;
                if (targetHeight < minHeight) {
                    targetHeight = minHeight;
                }
            } else {
                // For portrait or square sources, newWidth becomes the height and minHeight floors
                // the width. For example, 600x800 with newWidth 400 and minHeight 500 gives a
                // width of 300, raised to 500, so the target is 500x400.
                targetHeight = newWidth;
                int scaledWidth = (int) ((float) newWidth * width) / height;
                targetWidth = scaledWidth < minHeight ? minHeight : scaledWidth;
            }
            if (targetWidth <= bitmap.getWidth() && targetHeight <= bitmap.getHeight()) {
                float scale = bitmap.getWidth() < bitmap.getHeight() ? (float) targetWidth / bitmap.getWidth() : (float) targetHeight / bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                int dx = bitmap.getWidth() - targetWidth;
                int dy = bitmap.getHeight() - targetHeight;
                if (dx >= 0 && dy >= 0) {
                    // Scale factors already close to 1 leave the bitmap unscaled before cropping
                    if ((float) bitmap.getWidth() / bitmap.getHeight() > (float) targetWidth / targetHeight) {
                        // If the source is wider in aspect than the target, it is scaled to the
                        // target height and the extra width is cropped. Otherwise the width is
                        // matched and the extra height is cropped.
                        float f = (float) targetHeight / bitmap.getHeight();
                        if (!(f >= 0.9f) || !(f <= 1.0f)) {
                            matrix.setScale(f, f);
                        } else {
                            // A factor of 0.95, as for 1000x1000 to 950x950, makes no scaled copy,
                            // and 25 pixels are cut from each edge instead.
                            matrix = null;
                        }
                    } else {
                        // For 600x800 to 500x400, the factor is about 0.83, which gives about
                        // 500x667 before about 133 rows are cropped from the top.
                        float f2 = (float) targetWidth / bitmap.getWidth();
                        if (!(f2 >= 0.9f) || !(f2 <= 1.0f)) {
                            matrix.setScale(f2, f2);
                        } else {
                            matrix = null;
                        }
                    }
                    if (matrix != null) {
                        scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }
                    // Halving the overflow centers the crop window, and Math.max keeps the offset
                    // from going negative.
                    int max = Math.max(0, scaled.getWidth() - targetWidth);
                    int max2 = Math.max(0, scaled.getHeight() - targetHeight);
                    result = Bitmap.createBitmap(scaled, max / 2, max2 / 2, targetWidth, targetHeight);
                    // Only the intermediate scaled copy is recycled; the caller's bitmap is left
                    // alone.
                    if (!Intrinsics.areEqual(scaled, bitmap)) {
                        scaled.recycle();
                    }
                } else {
                    Bitmap createBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    int left = Math.max(0, dx / 2);
                    int top = Math.max(0, dy / 2);
                    Rect rect = new Rect(left, top, Math.min(targetWidth, bitmap.getWidth()) + left, Math.min(targetHeight, bitmap.getHeight()) + top);
                    int insetX = (targetWidth - rect.width()) / 2;
                    int insetY = (targetHeight - rect.height()) / 2;
                    canvas.drawBitmap(bitmap, rect, new Rect(insetX, insetY, targetWidth - insetX, targetHeight - insetY), null);
                    result = createBitmap;
                }
            } else {
                // The larger ratio makes both sides reach at least the target, so nothing is
                // cropped: 200x100 to 400x200 scales by 2.
                float maxScale = Math.max((float) targetWidth / bitmap.getWidth(), (float) targetHeight / bitmap.getHeight());
                Matrix upscale = new Matrix();
                upscale.postScale(maxScale, maxScale);
                result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), upscale, true);
            }
            char[] chars = LogTags.tags;
            Object[] args = new Object[1];
            Integer resultWidth = result != null ? Integer.valueOf(result.getWidth()) : null;
            Integer resultHeight = result != null ? Integer.valueOf(result.getHeight()) : null;
            args[0] = "Bitmap reSizeBitmap w=" + resultWidth + " h=" + resultHeight;
            Logger2.log("ImageUtil", args);
        }
        return result;
    }

    /**
     * An ImageView with CENTER_INSIDE fits the image inside a transparent width-by-height bitmap
     * without cropping or enlarging it, so transparent margins remain where the aspect ratios
     * differ.
     */
    public static Bitmap createThumbnail(File file, int width, int height) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(createBitmap);
        ImageView imageView = new ImageView(BaseApplication.Companion.getInstance());
        imageView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageURI(Uri.fromFile(file));
        // 1073741824 is MeasureSpec.EXACTLY
        imageView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // The view needs bounds at the bitmap size before draw can paint anything.
        imageView.layout(0, 0, width, height);
        imageView.draw(canvas);
        return createBitmap;
    }

    /**
     * Replaces any file at path with a quality-100 JPEG. Errors are printed and swallowed, and the
     * finally block closes the stream even if compress throws.
     */
    public static final void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            bitmap.compress(compressFormat, 100, fileOutputStream);
            fileOutputStream.flush();
            Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Like saveBitmap but at quality 80. Caught errors are printed, not returned.
     */
    public static final void saveJpeg(Bitmap bitmap, String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            char[] chars = LogTags.tags;
            Logger2.log("ImageUtil", "IOException...ok");
            e.printStackTrace();
        }
    }
}
