/*
 * Shows the server error and time-over dialogs of the ZalvoNia screen. Static flags stop a second
 * copy from stacking on one already open. Each entry point returns early while its flag is set,
 * and sets the flag before building the dialog. The flags are process-wide, so they stay set
 * across activities until cleared.
 */
package app.core;

import ai.braw.aichat.ui.face_trans.trans.BaseZalvoNiaActivity;
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.FaceQueryBalance;
import ai.braw.common.widget.DialogInfo;

import android.app.Dialog;

import app.aicall.ui.ActionDialogListener;
import app.analytics.EventRouter;
import app.dialog.DialogHelper;

import aicall.callbacks.DismissCallbackListener;

import com.aiphone.secondphonenumber.R;

import unnamed.CommonUtilsKt;

public abstract class ZalvoNiaDialogs {
    /**
     * Elapsed time at which the last time-over dialog was shown; the next one needs a further full
     * timeOver interval.
     */
    public static int accumulatedTime;
    public static boolean isPaymentShown;
    public static boolean isReminderShown;
    public static boolean isServerErrorShown;
    public static boolean isTimeOverShown;
    /** Set when a balance-not-enough message of the speech service has been parsed. */
    public static boolean balanceNotEnoughReceived;

    public static void showServerErrorDialog(BaseZalvoNiaActivity act, ZalvoNiaActivityViewModel vm) {
        if (isServerErrorShown) {
            return;
        }
        // Set before the dialog is built, so a second call made during construction is still
        // rejected.
        isServerErrorShown = true;
        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.setHint(act.getString(R.string.net_error_server));
        dialogInfo.setCancelText(act.getString(R.string.retry));
        dialogInfo.setConfirmText(act.getString(R.string.btn_exit));
        // Cancel is labelled retry and confirm is labelled exit; both go to
        // StartSessionDialogCallback with this activity and view model.
        Dialog showHintDialogWithCallback = DialogHelper.showHintDialogWithCallback(act, dialogInfo, new StartSessionDialogCallback(act, vm), true);
        // Not cancelable, so back or outside taps can't close it; only the buttons can.
        showHintDialogWithCallback.setCancelable(false);
        showHintDialogWithCallback.setOnDismissListener(new DismissCallbackListener(1, null));
    }

    public static final void showTimeOverDialog(BaseZalvoNiaActivity act, FaceQueryBalance faceQueryBalance, int elapsed) {
        int timeOver = BaseApplication.Companion.getInstance().getAppConfig().getBluetoothSettingConfig().getTimeOver();
        int previousTime = accumulatedTime;
        // Shows once per interval. With timeOver 600 and accumulatedTime 0, elapsed 600 shows it
        // and stores 600, and the next dialog needs elapsed 1200 once isTimeOverShown is cleared.
        if (elapsed >= timeOver + previousTime && !isTimeOverShown) {
            isTimeOverShown = true;
            accumulatedTime = elapsed;
            DialogInfo dialogInfo = new DialogInfo();
            // Elapsed seconds become minutes with two decimals; elapsed 600 gives "10.00".
            dialogInfo.setTitle(act.getString(R.string.face_tran_time_over, CommonUtilsKt.formatArgs(new Object[]{Double.valueOf(elapsed / 60.0d)}, 1, "%.2f", "format(...)")));
            // With no balance object the hint receives the text "null" in place of the per-minute
            // coin value.
            dialogInfo.setHint(act.getString(R.string.face_tran_time_over_hint, String.valueOf(faceQueryBalance != null ? faceQueryBalance.getCoinMinuteForTrans() : null)));
            dialogInfo.setConfirmText(act.getString(R.string.tran_auto_goon_btn));
            dialogInfo.setConfirmSubText(act.getString(R.string.tran_auto_close_btn));
            Dialog showDialogWithView = DialogHelper.showDialogWithView(act, dialogInfo, null, new ActionDialogListener(act, 2));
            showDialogWithView.setOnDismissListener(new DialogDismissListener(0));
            EventRouter.instance.trackSimpleEvent("long_time_page_show", null);
        }
    }
}
