/*
 * Routes the outcome of a camera permission request, chosen by kind, to the photo translation
 * activity. A full grant starts the camera, and other outcomes put a permission tip into the view
 * model's original-text field.
 */
package app.calsato;

import ai.braw.aichat.ui.photo_trans.CalsaToActivity;

import android.content.Intent;
import android.net.Uri;

import permissions.PermissionCallback;
import permissions.PermissionResult;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;

public final class CalsaToPermissionCallback implements PermissionCallback {
  public final int kind;
  public final CalsaToActivity activity;

  public CalsaToPermissionCallback(CalsaToActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
  }

  @Override
  public final void onRequestPermissionsResult(PermissionResult result, ArrayList skippedPermissions) {
      int kindVal = this.kind;
      CalsaToActivity activity = this.activity;
      switch (kindVal) {
          case 0:
              // Kind 0 tells DENIED apart from other refusals. Only DENIED sets the
              // pending-request flag on the activity and opens this app's details page in system
              // settings.
              if (result == PermissionResult.ALL_GRANTED) {
                  activity.startCamera();
                  return;
              } else if (result == PermissionResult.DENIED) {
                  // Permanently denied: send the user to the app's settings page
                  activity.setPendingPermissionRequest(true);
                  activity.getMViewModel().getOriText().setValue(ViewUtilsKt.getStringRes(R.string.cphoto_trans_permissions_fail_tips));
                  Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                  // Uri.fromParts builds a package URI from this app's package name, which is the
                  // form the application details settings screen expects.
                  settingsIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                  activity.startActivity(settingsIntent);
                  return;
              } else {
                  activity.getMViewModel().getOriText().setValue(ViewUtilsKt.getStringRes(R.string.cphoto_trans_permissions_fail_tips));
                  return;
              }
          default:
              // Any other kind treats every non-grant outcome the same way and never opens
              // settings.
              if (result == PermissionResult.ALL_GRANTED) {
                  activity.startCamera();
              } else {
                  activity.getMViewModel().getOriText().setValue(ViewUtilsKt.getStringRes(R.string.cphoto_trans_permissions_fail_tips));
              }
              return;
      }
  }
}
