/*
 * Receives the results of two image-picking activities and turns a successful one into a new
 * avatar. Mode 0 reads a file path the chat service already holds. Any other mode resolves the
 * returned content URI into a file path and a decoded bitmap. Either way, the image is shown
 * circle-cropped in the avatar view, then passed to the view model's uploadAvatar. The result code
 * is checked first.
 */
package app.account;

import ai.braw.setting.ui.account.AccountInfoActivity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import analytics.upload.AutoReplyEditLauncher;

import app.chat.ChatHelper;
import app.util.LogTags;
import app.logging2.Logger2;
import app.databinding2.SettingsBindingBase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import kotlin.io.CloseableKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class AccountResultHandler implements ActivityResultCallback<ActivityResult> {

    public final int mode;

    public final AccountInfoActivity activity; 

    public AccountResultHandler(AccountInfoActivity accountInfoActivity, int peekHeight) {
        this.mode = peekHeight;
        this.activity = accountInfoActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult t) {
        switch (this.mode) {
            case 0:
                ActivityResult result = t;
                AccountInfoActivity.Companion companion = AccountInfoActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                AccountInfoActivity context = this.activity;
                // -1 is Activity.RESULT_OK, so a cancelled or failed result changes nothing.
                if (result.getResultCode() == -1) {
                    String localPath = context.aiChatService.getImagePath();
                    if (localPath == null) {
                        return;
                    }
                    // The local file is shown right away and uploaded with no bitmap, only its
                    // path.
                    Glide.with(context).load(localPath).apply(RequestOptions.circleCropTransform()).into(((SettingsBindingBase) context.getMBinding()).avatarImage);
                    context.getAccountInfoVm().uploadAvatar(null, localPath);
                    return;
                }
                return;
            default:
                ActivityResult result2 = t;
                AccountInfoActivity.Companion companion2 = AccountInfoActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(result2, "result");
                AccountInfoActivity context2 = this.activity;
                if (result2.getResultCode() == -1) {
                    Intent intent = result2.getData();
                    Uri data = intent != null ? intent.getData() : null;
                    if (data != null) {
                        String path = null;
                        // A null projection returns every column. Only the "_data" column of the
                        // first row is read.
                        Cursor query = context2.getContentResolver().query(data, null, null, null, null);
                        if (query != null) {
                            // This follows Kotlin's use block. closeFinally closes the cursor and
                            // keeps the original throwable if closing also fails. If the cursor is
                            // empty or has no such column, the read throws: the outer catch logs
                            // it and path stays null.
                            try {
                                Cursor cursor = query;
                                try {
                                    cursor.moveToFirst();
                                    path = cursor.getString(cursor.getColumnIndex("_data"));
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } catch (Throwable th2) {
                                        CloseableKt.closeFinally(query, th);
                                        throw th2;
                                    }
                                }
                                CloseableKt.closeFinally(query, null);
                            } catch (Exception e) {
                                char[] chars = LogTags.CHARS;
                                Logger2.logException(e);
                            }
                        }
                        // A missing path becomes an empty string, so uploadAvatar always receives
                        // a non-null string.
                        String string2 = path == null ? "" : path;
                        Bitmap bitmap;
                        try {
                            // The bitmap is decoded from the URI whether or not the path lookup
                            // worked. A successful upload can therefore carry an empty path.
                            bitmap = MediaStore.Images.Media.getBitmap(context2.getContentResolver(), data);
                        } catch (IOException e3) {
                            // An image that is gone or cannot be read is logged, and the avatar is
                            // left as it was.
                            Logger2.logException(e3);
                            return;
                        }
                        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                        Glide.with(context2).load(bitmap).apply(RequestOptions.circleCropTransform()).into(((SettingsBindingBase) context2.getMBinding()).avatarImage);
                        // The bitmap is shown before the upload is started, so the avatar changes
                        // even if the upload later fails.
                        context2.getAccountInfoVm().uploadAvatar(bitmap, string2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
