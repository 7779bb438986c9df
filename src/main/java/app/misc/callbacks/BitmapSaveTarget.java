/*
 * Glide target that saves a loaded bitmap into the shared Pictures collection through MediaStore,
 * then shows a toast saying whether the save worked. The fragment must still be attached to an
 * activity when the resource arrives, since requireActivity throws otherwise.
 */
package app.misc.callbacks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.aiphone.secondphonenumber.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.OutputStream;

public final class BitmapSaveTarget extends CustomTarget {
    public final LargerFragment host;

    public BitmapSaveTarget(LargerFragment largerFragment) {
        this.host = largerFragment;
    }

    /**
     * Nothing is kept beyond onResourceReady, so there is nothing to release when Glide clears the
     * load.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        Context requireActivity = this.host.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The keys are the MediaStore column names for title, description, MIME type and relative
        // path, which places the row under Pictures.
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", "MyImage");
        contentValues.put("description", "Image saved from my app");
        contentValues.put("mime_type", "image/jpeg");
        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
        ContentResolver contentResolver = requireActivity.getContentResolver();
        String str;
        // str serves as the success flag. It holds the new item's URI only after the JPEG was
        // written and the stream closed, and stays null for a missing URI, a missing stream or any
        // exception.
        try {
            Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (insert != null) {
                OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                if (openOutputStream != null) {
                    // Quality 100 is the highest JPEG quality setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                    openOutputStream.close();
                    str = insert.toString();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        if (str != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(requireActivity, requireActivity.getString(R.string.image_saved_to_gallery), 0).show();
        } else {
            Toast.makeText(requireActivity, requireActivity.getString(R.string.failed_to_save_image), 0).show();
        }
    }
}
