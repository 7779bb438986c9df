/*
 * Handles the two activity results the photo translation screen registers, chosen by kind. Kind 0
 * receives a Boolean from a save-permission request and either continues the save or shows a
 * permission toast. Any other kind receives an ActivityResult from an image picker. That path
 * decodes the chosen URI into a bitmap, shows it in the result view, scales it down, hands it to
 * the activity for translation and logs a submit event.
 */
package app.calsato;

import ai.braw.aichat.ui.photo_trans.CalsaToActivity;
import ai.braw.common.base.app.BaseApplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.analytics.EventRouter;
import app.ui.binding2.CalsaToBaseBinding;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.io.InputStream;

public final class CalsaToLauncherCallback implements ActivityResultCallback {
  /**
   * Selects which result this instance handles. It must match the launcher it was registered with,
   * because each branch casts the result object to a different type.
   */
  public final int kind;
  public final CalsaToActivity activity;

  public CalsaToLauncherCallback(CalsaToActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object resultWrapper) {
    int kindVal = this.kind;
    CalsaToActivity activity = this.activity;
    switch (kindVal) {
          case 0:
              // Result of the save permission request
              Boolean isGranted = (Boolean) resultWrapper;
              if (isGranted.booleanValue()) {
                  activity.logSaveResult();
              } else {
                  ViewUtilsKt.showToast(BaseApplication.Companion.getInstance(), ViewUtilsKt.getStringRes(R.string.photo_save_need_permission), 0, false);
              }
              return;
          default:
              // Result of picking an image from the library
              ActivityResult activityResult = (ActivityResult) resultWrapper;
              // -1 is Activity.RESULT_OK, so a cancelled or failed pick returns without any UI
              // change.
              if (activityResult.getResultCode() != -1) {
                  return;
              }
              Intent intent = activityResult.getData();
              Uri uri = intent != null ? intent.getData() : null;
              if (uri != null) {
                  Bitmap originalBitmap = null;
                  // try-with-resources closes the stream even when decoding throws. A stream that
                  // decodes to nothing leaves originalBitmap null, and the method then ends
                  // without showing anything.
                  try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
                      originalBitmap = BitmapFactory.decodeStream(stream);
                  } catch (Exception exception) {
                      // On a read failure the bottom label shows a failure message, and a
                      // CalsaToRunnable of kind 2 is posted to run 2000 ms later.
                      exception.printStackTrace();
                      ((CalsaToBaseBinding) activity.getMBinding()).tvBottomLabel.setVisibility(View.VISIBLE);
                      ((CalsaToBaseBinding) activity.getMBinding()).tvBottomLabel.setText(ViewUtilsKt.getStringRes(R.string.photo_trans_include_fail));
                      ((CalsaToBaseBinding) activity.getMBinding()).tvBottomLabel.postDelayed(new CalsaToRunnable(activity, 2), 2000L);
                  }
                  if (originalBitmap != null) {
                      ((CalsaToBaseBinding) activity.getMBinding()).ivResult.setVisibility(View.VISIBLE);
                      ((CalsaToBaseBinding) activity.getMBinding()).ivResult.setImageBitmap(originalBitmap);
                      // The full-size bitmap is what gets displayed, but only the scaled copy is
                      // passed on for translation.
                      Bitmap scaledBitmap = BitmapScaler.scaleDown(originalBitmap);
                      activity.translateBitmap(scaledBitmap);
                      EventRouter.instance.trackSimpleEvent("local_trans_photo_library_submit", null);
                  }
              }
              return;
      }
  }
}
