/*
 * Applies an avatar image result to the add-contact screen, with the branch picked by the
 * constructor's type. Type 0 reads the content Uri from the returned Intent, looks up its _data
 * path, decodes a Bitmap, shows it circle-cropped in avatarImage and passes both bitmap and path
 * to uploadAvatar. Any other type takes an image path from the activity's chat service, shows it
 * with loadAvatar and uploads by path alone. Each branch goes on only when the result's code
 * equals -1, the value of Activity.RESULT_OK. Any exception thrown inside, checked or not, leaves
 * through sneakyThrow unwrapped.
 */
package app.contacts.add;

import ai.braw.contacts.ui.AIAddContactActivity;
import app.chat.ChatHelper;
import app.binding3.AddContactBinding;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.aiphone.secondphonenumber.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public final class AddContactResultHandler implements androidx.activity.result.b {
    public final int type;
    public final AIAddContactActivity activity;

    public AddContactResultHandler(AIAddContactActivity aIAddContactActivity, int i) {
        this.type = i;
        this.activity = aIAddContactActivity;
    }

    @Override // androidx.activity.result.b
    public final void c(Object obj) {
        try {
            int i = this.type;
            // Stays null unless the cursor yields a path; only case 0 uses it.
            String str = null;
            AIAddContactActivity aIAddContactActivity = this.activity;
            switch (i) {
                case 0:
                    androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aIAddContactActivity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                    if (result.a == -1) {
                        Intent intent = result.b;
                        // A missing Intent or a missing Uri ends the branch with nothing shown and
                        // nothing uploaded.
                        Uri data = intent != null ? intent.getData() : null;
                        if (data != null) {
                            Cursor query = aIAddContactActivity.getContentResolver().query(data, null, null, null, null);
                            if (query != null) {
                                Cursor cursor = query;
                                try {
                                    // _data is the MediaStore file-path column. getColumnIndex
                                    // returns -1 when the provider lacks that column, and the
                                    // check below treats that as no path.
                                    int columnIndex = cursor.getColumnIndex("_data");
                                    // An empty cursor makes moveToFirst false, which also leaves
                                    // str null.
                                    if (cursor.moveToFirst() && columnIndex >= 0) {
                                        str = cursor.getString(columnIndex);
                                    }
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        dn.i0_2.t(query, th);
                                    }
                                }
                                dn.i0_2.t(query, null);
                            }
                            // When no path was found an empty string is sent instead. uploadAvatar
                            // therefore always gets a non-null path, while the bitmap is still
                            // decoded from the Uri.
                            if (str == null) {
                                str = "";
                            }
                            // getBitmap can throw IOException; the outer catch passes it on
                            // through sneakyThrow.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(aIAddContactActivity.getContentResolver(), data);
                            ((RequestBuilder) ((RequestBuilder) Glide.with(aIAddContactActivity).load(bitmap).placeholder(R.drawable.icon_add_contact_avatar)).apply(RequestOptions.circleCropTransform())).into(((AddContactBinding) aIAddContactActivity.getMBinding()).avatarImage);
                            // The upload gets the same Bitmap instance that was handed to Glide
                            // for display.
                            aIAddContactActivity.getAddContactVm().uploadAvatar(bitmap, str);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    androidx.activity.result.a_2 result2 = (androidx.activity.result.a_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aIAddContactActivity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result2, "result");
                    if (result2.a == -1) {
                        // The path comes from the activity's aiChatService cast to ChatHelper; a
                        // null or empty path stops here and leaves the avatar unchanged.
                        String imagePath = ((ChatHelper) aIAddContactActivity.aiChatService).getImagePath();
                        if (TextUtils.isEmpty(imagePath)) {
                            return;
                        }
                        aIAddContactActivity.loadAvatar(imagePath, 0, null, null);
                        // A null bitmap means this upload depends on the path alone.
                        aIAddContactActivity.getAddContactVm().uploadAvatar(null, imagePath);
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // Rethrowing the original object keeps its exact type, so callers see the real
            // exception and not a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as the IOException of getBitmap) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown as is and the declared return
        // value is never produced.
        throw (T) thrown;
    }
}
