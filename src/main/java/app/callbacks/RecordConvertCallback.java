/*
 * Receives the outcome of an audio conversion for one source file and only logs it under the
 * RecordDownloadManager tag: the source and output files on success, the exception message on
 * failure.
 */
package app.callbacks;

import android.util.Log;

import app.audio.ConvertCallback;

import java.io.File;

public final class RecordConvertCallback implements ConvertCallback {
    public final File $file;

    public RecordConvertCallback(File file) {
        this.$file = file;
    }

    @Override
    public final void onSuccess(File file) {
        Log.d("RecordDownloadManager", "Converter onSuccess--" + this.$file + "--" + file);
    }

    @Override
    public final void onError(Exception exc) {
        Log.d("RecordDownloadManager", "Converter onFailure--" + exc.getMessage());
    }
}
