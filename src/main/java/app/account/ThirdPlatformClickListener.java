/*
 * Turns a click on one of the account screen's controls into a navigation, a bottom sheet or a
 * confirmation dialog, chosen by the kind fixed at construction.
 */
package app.account;

import ai.braw.common.widget.DialogInfo;
import ai.braw.setting.ui.account.RenameActivity;
import ai.braw.setting.ui.account.ThirdPlatformAppInfoActivity;

import android.view.View;

import com.aiphone.secondphonenumber.R;

import app.callback.DialogActionCallback;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import app.dialog.ImagePickerSheet;

/**
 * Click listener for the third-platform account screen.
 *
 * <p>Depending on its kind, each instance opens the rename screen, the image picker sheet
 * or the log-out confirmation dialog.
 */
public final class ThirdPlatformClickListener implements View.OnClickListener {
  /** 0: opens the rename screen. 1: opens the image picker sheet. Any other value: asks to confirm logging out. */
  public final int kind;

  /**
   * Host activity that supplies the strings, the fragment manager and the context used by each
   * action.
   */
  public final ThirdPlatformAppInfoActivity activity;

  public ThirdPlatformClickListener(ThirdPlatformAppInfoActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0: {
        ThirdPlatformAppInfoActivity activity = this.activity;
        // Throws when activity is null, before any screen is opened.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RenameActivity.Companion.start(activity);
        break;
      }
      case 1: {
        ThirdPlatformAppInfoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ImagePickerSheet sheet = new ImagePickerSheet();
        // Gallery and camera choices both go to a ThirdPlatformActionHandler on this activity,
        // told apart by kinds 1 and 2. Both are set before show, so the sheet has them by the time
        // a choice is made.
        sheet.onGalleryClick = new ThirdPlatformActionHandler(activity, 1);
        sheet.onCameraClick = new ThirdPlatformActionHandler(activity, 2);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
        break;
      }
      default: {
        ThirdPlatformAppInfoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.setTitle(activity.getString(R.string.confirm_log_out));
        dialogInfo.setHint(activity.getString(R.string.if_you_log_out_your_message_history_will_be_cleared));
        dialogInfo.setCancelText(activity.getString(R.string.cancel));
        dialogInfo.setConfirmText(activity.getString(R.string.log_out));
        // A confirmation goes to DialogActionCallback kind 8 on this activity. The four strings
        // above fill the dialog's title, hint and two buttons.
        DialogHelper.showHintDialogWithCallback(activity, dialogInfo, new DialogActionCallback(activity, 8), true);
        break;
      }
    }
  }
}
