/*
 * Writes a bitmap as a JPEG into an "images" folder under the app's internal files directory.
 * Returns the file's absolute path, or null when the output stream can't be opened.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageSaver {
    public final Context context;

    public ImageSaver(Context context) {
        this.context = context;
    }

    public final String saveBitmap(Bitmap bitmap, String fileName) {
        File file = new File(this.context.getFilesDir(), "images");
        if (!file.exists()) {
            file.mkdirs();
        }
        File outputFile = new File(file, fileName);
        // A file already holding this name is deleted first, so saving under the same name
        // replaces the earlier image.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(outputFile);
            // 100 is the top of the JPEG quality range.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            // This return runs before the finally block closes the stream, so the path is handed
            // back only after the bytes are flushed and closed.
            return outputFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is null only when opening it failed. A failure while closing is printed
            // and does not change the returned path.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
