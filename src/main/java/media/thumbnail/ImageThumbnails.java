/*
 * Makes a JPEG thumbnail for an image URI. createThumbnail asks getImagePathFromUri for the source
 * file path to name the output, loads the bitmap through MediaStore, and saves it under the app's
 * files directory in image/tmp. Exceptions surface as a null result.
 */
package media.thumbnail;

import ai.braw.common.base.app.BaseApplication;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.util.BitmapUtil;
import app.util.LogTags;
import app.logging2.Logger2;
import java.io.Closeable;
import java.io.File;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageThumbnails {
    public static final String createThumbnail(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            String imagePathFromUri = getImagePathFromUri(context, uri);
            if (imagePathFromUri == null) {
                imagePathFromUri = "";
            }
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            // The output name is thumbnail_ plus the source file name, so /storage/DCIM/a.jpg
            // gives image/tmp/thumbnail_a.jpg. When no path is found the name is just thumbnail_,
            // so such images overwrite one another.
            File file = new File(new File(BaseApplication.Companion.getInstance().getFilesDir(), "image/tmp"), "thumbnail_" + new File(imagePathFromUri).getName());
            file.getParentFile().mkdirs();
            String path = file.getPath();
            // A null bitmap throws here and is caught below, so it also yields null.
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            BitmapUtil.saveJpeg(bitmap, path);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    public static final String getImagePathFromUri(Context context, Uri uri) {
        String string = null;
        Cursor query = context.getContentResolver().query(uri, null, null, null, null);
        if (query != null) {
            try {
                final Closeable closeable = query;
                try {
                    Cursor cursor = (Cursor) closeable;
                    // If moveToFirst finds no row, getString throws. The outer catch then logs the
                    // exception, and null is returned.
                    cursor.moveToFirst();
                    string = cursor.getString(cursor.getColumnIndex("_data"));
                } catch (Throwable error) {
                    // Closes the cursor while keeping the original Throwable as the primary error,
                    // then rethrows it. Exceptions reach the outer catch, and other Throwables
                    // propagate to the caller.
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(closeable, error);
                        throw rethrown;
                    }
                }
                CloseableKt.closeFinally(closeable, null);
                return string;
            } catch (Exception e) {
                char[] tagChars = LogTags.chars;
                Logger2.logError(e);
            }
        }
        return string;
    }
}
