/*
 * Handles the camera permission result of an image picker sheet, which it holds as an untyped
 * target and casts only when needed. A full grant invokes the sheet's camera click callback, if
 * one is set, and then dismisses the sheet. A denial builds an app details settings intent for
 * this app's package and starts it from the sheet's context. Any other result does nothing.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.dialog.ImagePickerSheet;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import permissions.PermissionCallback;
import permissions.PermissionResult;

/**
 * Camera permission result of the image picker sheet: on a grant runs its camera callback and
 * closes it; on a denial opens the app settings
 * (kind 11 of the shrinker-merged app.aicall.ui.CallbackDispatcher, moved here).
 */
public final class CameraPermissionCallback implements PermissionCallback {
    /**
     * Must be an ImagePickerSheet, since both handled results cast it.
     */
    public final Object target;

    public CameraPermissionCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onRequestPermissionsResult(PermissionResult result, ArrayList perms) {
        Object target = this.target;
                if (result == PermissionResult.ALL_GRANTED) {
                    ImagePickerSheet imagePickerSheet = (ImagePickerSheet) target;
                    Function0 function0 = imagePickerSheet.onCameraClick;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    // The sheet closes even when no camera callback was set.
                    imagePickerSheet.dismiss();
                } else if (result == PermissionResult.DENIED) {
                    Intent intent8 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    ImagePickerSheet imagePickerSheet2 = (ImagePickerSheet) target;
                    Context packageContext = imagePickerSheet2.getContext();
                    if (packageContext != null) {
                        intent8.setData(Uri.fromParts("package", packageContext.getPackageName(), null));
                    }
                    // Without a context the intent is never started.
                    Context context = imagePickerSheet2.getContext();
                    if (context != null) {
                        context.startActivity(intent8);
                    }
                }
                return;
    }
}
