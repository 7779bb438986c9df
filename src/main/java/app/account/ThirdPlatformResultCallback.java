package app.account;

import ai.braw.setting.ui.account.AccountInfoVM;
import ai.braw.setting.ui.account.ThirdPlatformAppInfoActivity;

import app.chat.ChatHelper;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import app.util.LogTags;
import app.logging2.Logger2;
import java.io.Closeable;

/**
 * Result callback for picking a new avatar image.
 *
 * <p>Kind 0 resolves the returned content {@link Uri} to a file path; any other kind uses the
 * image path kept by the activity's chat helper. The path is shown and then uploaded.
 */
public final class ThirdPlatformResultCallback implements ActivityResultCallback<ActivityResult> {
  public final int kind;

  public final ThirdPlatformAppInfoActivity activity;

  public ThirdPlatformResultCallback(ThirdPlatformAppInfoActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onActivityResult(ActivityResult value) {
    switch (kind) {
      case 0: {
        ActivityResult result = value;
        ThirdPlatformAppInfoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // A result code of -1 is Activity.RESULT_OK. A cancelled or failed pick does nothing, and
        // a result without data or a Uri is ignored as well.
        if (result.getResultCode() == -1) {
          Intent data = result.getData();
          Uri uri = data != null ? data.getData() : null;
          if (uri != null) {
            // Resolve the content Uri to a file path through its "_data" column.
            String str = null;
            ContentResolver contentResolver = activity.getContentResolver();
            // The query may return null. In that case str stays null and becomes an empty string
            // below.
            Cursor query = contentResolver.query(uri, null, null, null, null);
            if (query != null) {
              try {
                Closeable closeable = query;
                try {
                  // Only the first row is read. Any exception here closes the cursor and is
                  // rethrown. The outer catch then logs it and leaves str null.
                  query.moveToFirst();
                  str = query.getString(query.getColumnIndex("_data"));
                } catch (Throwable th2) {
                  CloseableKt.closeFinally(closeable, th2);
                  throw th2;
                }
                // On the normal path the cursor is closed as well.
                CloseableKt.closeFinally(closeable, null);
              } catch (Exception e1) {
                char[] TAGS = LogTags.TAGS;
                Logger2.logError(e1);
              }
            }
            // An unresolved path is replaced by an empty string, and nothing is loaded or
            // uploaded for it.
            if (str == null) {
              str = "";
            }
            if (str.isEmpty()) {
              break;
            }
            activity.loadAvatar(str);
            AccountInfoVM accountInfoVM = activity.getAccountInfoVm();
            accountInfoVM.uploadAvatar(null, str);
          }
        }
        break;
      }
      default: {
        ActivityResult result = value;
        ThirdPlatformAppInfoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == -1) {
          // This path comes from the chat helper, not from the result data, so aiChatService must
          // be a ChatHelper. Nothing is loaded or uploaded when the path is null.
          String imagePath = activity.getIAiChatServices().getImagePath();
          if (imagePath != null) {
            activity.loadAvatar(imagePath);
            AccountInfoVM accountInfoVM2 = activity.getAccountInfoVm();
            accountInfoVM2.uploadAvatar(null, imagePath);
          }
        }
        break;
      }
    }
  }
}
