/*
 * Handles activity results for the chat input in one of two modes, chosen by action. Action 1
 * turns a picked Uri into a file path according to its provider authority or scheme. Any other
 * action takes a successful result as an image already written to TempFileHolder.tmpFilePath, and
 * turns it upright on disk when its orientation tag calls for it. Both branches end the same way:
 * the path is wrapped in a FileItem and handed to the view's menu click listener, which must be a
 * FileSelectListener.
 */
package app.chatinput;

import ai.braw.libchatinput.ChatInputView;
import ai.braw.libchatinput.model.FileItem;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.regex.Pattern;

import jp.o_2;

import app.chat.coroutines.FileSelectListener;

import media.thumbnail.ImageThumbnails;

import s4.MenuClickListener;

import unnamed.CommonUtilsKt;

import v4.TempFileHolder;

public final class FilePickResultCallback implements androidx.activity.result.b {
    public final ChatInputView inputview;
    public final int action;

    public FilePickResultCallback(final ChatInputView binding, final int action) {
        this.action = action;
        this.inputview = binding;
    }

    @Override
    public final void c(final Object s) {
        switch (this.action) {
            case 1: {
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) s;
                Intent intent = result.b;
                // A result without an intent or a data Uri delivers nothing to the listener.
                if (intent == null) {
                    break;
                }
                Uri data = intent.getData();
                if (data == null) {
                    break;
                }
                Context context = this.inputview.getContext();
                String path = null;
                // Document Uris are resolved per provider authority. An authority not matched
                // below leaves path null, so nothing is delivered.
                if (DocumentsContract.isDocumentUri(context, data)) {
                    // External storage document ids take the form volume:relative path. For
                    // primary the path goes under getExternalStorageDirectory, and other volumes
                    // go under "/storage/".
                    if ("com.android.externalstorage.documents".equals(data.getAuthority())) {
                        String documentId = DocumentsContract.getDocumentId(data);
                        String[] parts = (String[]) ((Collection) o_2.y1(documentId, new String[]{":"}))
                                .toArray(new String[0]);
                        // For "primary:DCIM/a.jpg" the path becomes the external storage directory
                        // plus "/DCIM/a.jpg". An id with nothing after the volume gives the
                        // storage root with a trailing slash.
                        if (o_2.Z0("primary", parts[0], true)) {
                            path = parts.length > 1
                                    ? CommonUtilsKt.joinThree(Environment.getExternalStorageDirectory().toString(),
                                    "/", parts[1])
                                    : CommonUtilsKt.joinTwo(Environment.getExternalStorageDirectory().toString(), "/");
                        } else {
                            // For an id such as "VOL:Music/x.mp3" this yields
                            // "/storage/VOL/Music/x.mp3".
                            path = "/storage/".concat(o_2.s1(documentId, ":", "/", false));
                        }
                    } else if ("com.android.providers.downloads.documents".equals(data.getAuthority())) {
                        // The display name is tried first. The cursor is closed in the finally
                        // block even if the column lookup throws.
                        String[] projection = {"_display_name"};
                        Cursor cursor = null;
                        try {
                            cursor = context.getContentResolver().query(data, projection, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                path = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        if (path != null) {
                            // The display name is assumed to sit directly in the Download folder:
                            // "a.pdf" becomes the external storage directory plus
                            // "/Download/a.pdf".
                            path = CommonUtilsKt.joinThree(Environment.getExternalStorageDirectory().toString(),
                                    "/Download/", path);
                        } else {
                            String id = DocumentsContract.getDocumentId(data);
                            boolean rawFileExists = false;
                            // raw: 前缀后面是文件的绝对路径
                            if (o_2.A1(id, "raw:", false)) {
                                // replaceFirst removes only the first "raw:", and the rest is used
                                // as the path only if a file exists there.
                                id = Pattern.compile("raw:").matcher(id).replaceFirst("");
                                rawFileExists = new File(id).exists();
                            }
                            if (rawFileExists) {
                                path = id;
                            } else {
                                Uri contentUri = ContentUris.withAppendedId(
                                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                                path = ImageThumbnails.getImagePathFromUri(context, contentUri);
                            }
                        }
                    } else if ("com.android.providers.media.documents".equals(data.getAuthority())) {
                        String documentId = DocumentsContract.getDocumentId(data);
                        String[] parts = (String[]) ((Collection) o_2.y1(documentId, new String[]{":"}))
                                .toArray(new String[0]);
                        // The prefix before the colon picks the MediaStore collection. A type
                        // other than image, video or audio leaves contentUri null for the append
                        // below.
                        String type = parts[0];
                        Uri contentUri = null;
                        if ("image".equals(type)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if ("video".equals(type)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if ("audio".equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        String mediaId = parts[1];
                        contentUri = ContentUris.withAppendedId(contentUri, Long.parseLong(mediaId));
                        path = ImageThumbnails.getImagePathFromUri(context, contentUri);
                    }
                } else if (o_2.Z0("content", data.getScheme(), true)) {
                    path = ImageThumbnails.getImagePathFromUri(context, data);
                } else if (o_2.Z0("file", data.getScheme(), true)) {
                    path = data.getPath();
                }
                // FileItem gets the path plus three empty strings. The listener is cast to
                // FileSelectListener, so any other listener type throws.
                if (path != null) {
                    MenuClickListener listener = this.inputview.menuClickListener;
                    if (listener != null) {
                        FileItem item = new FileItem(path, "", "", "");
                        ((FileSelectListener) listener).onFileChosen(item);
                    }
                }
                break;
            }
            default: {
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) s;
                // -1 is Activity.RESULT_OK, so any other result code, such as a cancel, delivers
                // nothing.
                if (result.a != -1) {
                    break;
                }
                String path = null;
                // The image location comes from a shared static field that must be set before this
                // result arrives. If it is null, nothing is delivered.
                String tmpFilePath = TempFileHolder.tmpFilePath;
                if (tmpFilePath != null) {
                    int rotation = 0;
                    try {
                        // EXIF orientation values 3, 6 and 8 map to 180, 90 and 270 degrees. Any
                        // other value, or a read error, leaves rotation at 0, so the file is kept
                        // as it is.
                        int orientation = new db.g(tmpFilePath).c(1, "Orientation");
                        if (orientation == 3) {
                            rotation = 180;
                        } else if (orientation == 6) {
                            rotation = 90;
                        } else if (orientation == 8) {
                            rotation = 270;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (rotation != 0) {
                        // The rotated pixels are written back over the same file. A 400×300 image
                        // turned 90 degrees becomes 300×400.
                        Bitmap bitmap = BitmapFactory.decodeFile(TempFileHolder.tmpFilePath);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                bitmap.getHeight(), matrix, true);
                        FileOutputStream stream;
                        try {
                            stream = new FileOutputStream(new File(TempFileHolder.tmpFilePath));
                        } catch (FileNotFoundException e) {
                            // The open failure is rethrown unchanged through sneakyThrow, so
                            // FileNotFoundException escapes this method without being declared.
                            throw sneakyThrow(e);
                        }
                        try {
                            rotated.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        } catch (Exception e) {
                            // 忽略压缩异常
                        } finally {
                            try {
                                // The stream is closed in finally even when compression fails, so
                                // the file handle is released.
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The path is delivered whether or not a rotation was applied.
                    path = TempFileHolder.tmpFilePath;
                }
                if (path != null) {
                    MenuClickListener listener = this.inputview.menuClickListener;
                    if (listener != null) {
                        FileItem item = new FileItem(path, "", "", "");
                        ((FileSelectListener) listener).onFileChosen(item);
                    }
                }
                break;
            }
        }
    }

    // 不声明受检异常直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown as it
        // is. The RuntimeException return type only lets callers write "throw sneakyThrow(e)" so
        // the compiler sees the branch end.
        throw (T) thrown;
    }
}
