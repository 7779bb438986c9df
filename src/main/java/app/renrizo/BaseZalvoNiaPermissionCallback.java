/*
 * Handles a permission outcome for BaseZalvoNiaActivity. A full grant calls startTrans with the
 * stored request code, and a denial opens the system app-details settings screen. Any other result
 * does nothing.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.BaseZalvoNiaActivity;

import android.content.Intent;
import android.net.Uri;

import permissions.PermissionCallback;
import permissions.PermissionResult;

import java.util.ArrayList;

public final class BaseZalvoNiaPermissionCallback implements PermissionCallback {
    public final BaseZalvoNiaActivity activity;
    public final int requestCode;

    public BaseZalvoNiaPermissionCallback(BaseZalvoNiaActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onRequestPermissionsResult(PermissionResult permissionCallback, ArrayList arrayList) {
        if (permissionCallback == PermissionResult.ALL_GRANTED) {
            this.activity.startTrans(this.requestCode);
        } else if (permissionCallback == PermissionResult.DENIED) {
            BaseZalvoNiaActivity activity = this.activity;
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI, built from the activity's own package name, points the settings
            // screen at this app.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
