/*
 * Saves a snapshot of the CalsaToActivity layout as a JPEG in the shared DCIM folder and reports
 * the outcome through a SaveResultCallback built from the same activity. invoke makes a fresh
 * instance for the given continuation and runs the body straight through; the body has no
 * suspension point and returns Unit. A null snapshot ends the work without any report. Otherwise
 * the callback receives true or false.
 */
package app.calsato;

import ai.braw.aichat.ui.photo_trans.CalsaToActivity;
import ai.braw.common.base.app.BaseApplication;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.io.CloseableKt;

import java.io.OutputStream;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalsaToActivity activity;

    public SaveBitmapCoroutine(CalsaToActivity calsaToActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = calsaToActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object scope, Continuation continuation) {
        return new SaveBitmapCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        SaveBitmapCoroutine saveBitmapCoroutine = (SaveBitmapCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveBitmapCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        Object unit;
        Bitmap captureLayoutBitmap = CalsaToActivity.captureLayoutBitmap(this.activity);
        if (captureLayoutBitmap != null) {
            CalsaToActivity calsaToActivity = this.activity;
            Function1 saveResultCallback = new SaveResultCallback(calsaToActivity);
            StringBuilder sb = new StringBuilder();
            // The file name is the current epoch milliseconds plus .jpg, so a save at 1234 ms is
            // named 1234.jpg. Two saves in the same millisecond request the same display name.
            sb.append(System.currentTimeMillis());
            sb.append(".jpg");
            String fileName = sb.toString();
            ContentValues contentValues = new ContentValues();
            // MediaStore column keys are written as literal strings: the display name, the MIME
            // type and the relative folder in shared storage, here DCIM.
            contentValues.put("_display_name", fileName);
            contentValues.put("mime_type", "image/jpeg");
            contentValues.put("relative_path", Environment.DIRECTORY_DCIM);
            ContentResolver contentResolver = BaseApplication.Companion.getInstance().getContentResolver();
            // A null Uri means no row was created, and it leads to a false report below.
            Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (insert != null) {
                // A stream that can't be opened counts as failure; an exception while writing is logged and reported
                try {
                    OutputStream outputStream = contentResolver.openOutputStream(insert);
                    if (outputStream != null) {
                        Throwable failure = null;
                        boolean saved;
                        try {
                            // Quality 100 asks for the highest JPEG quality. compress returns
                            // false if encoding fails, and that value is passed to the callback
                            // unchanged.
                            saved = captureLayoutBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        } catch (Throwable t) {
                            failure = t;
                            throw t;
                        } finally {
                            // closeFinally closes the stream in both outcomes. When compress
                            // threw, a close error is attached to that throwable instead of
                            // replacing it.
                            CloseableKt.closeFinally(outputStream, failure);
                        }
                        saveResultCallback.invoke(Boolean.valueOf(saved));
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    saveResultCallback.invoke(Boolean.FALSE);
                    unit = Unit.INSTANCE;
                }
            } else {
                unit = null;
            }
            // unit stays null only when the Uri or the output stream was null. Both of those cases
            // end in one false report here.
            if (unit == null) {
                saveResultCallback.invoke(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
