/*
 * Handles the microphone permission result of the trial-call language page, whose activity arrives
 * as target. When all permissions are granted, a dialog with the trial call title, bot icon and
 * subtitle is shown, then ChooseLangSwitchCoroutine is launched with that dialog. A denial records
 * an analytics event and opens the system details page of this package; any other result does
 * nothing.
 */
package app.callbacks3;

import ai.braw.aicall.ui.trycall.TryCallChooseLang;
import ai.braw.common.widget.DialogInfo;
import android.content.Intent;
import android.net.Uri;
import app.analytics.EventRouter;
import app.callbacks3.ChooseLangSwitchCoroutine;
import app.dialog.DialogHelper;
import app.dialog.PaddedDialog;
import app.ui.actions.IdleTask;
import com.aiphone.secondphonenumber.R;
import java.util.ArrayList;
import permissions.PermissionCallback;
import permissions.PermissionResult;

/**
 * Microphone permission result of the try-call language page: on a grant shows the trial call
 * dialog and switches languages; on a denial opens the app settings
 * (kind 2 of the shrinker-merged app.aicall.ui.CallbackDispatcher, moved here).
 */
public final class ChooseLangMicPermissionCallback implements PermissionCallback {
    /**
     * Held as Object and cast to TryCallChooseLang in each branch; a different type throws
     * ClassCastException when the result arrives.
     */
    public final Object target;

    public ChooseLangMicPermissionCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onRequestPermissionsResult(PermissionResult result, ArrayList perms) {
        Object target = this.target;
                if (result == PermissionResult.ALL_GRANTED) {
                    TryCallChooseLang tryCallChooseLang = (TryCallChooseLang) target;
                    PaddedDialog paddedDialogShowDialogWithView = DialogHelper.showDialogWithView(tryCallChooseLang, new DialogInfo(tryCallChooseLang.getString(R.string.trial_call_dialog_title), Integer.valueOf(R.drawable.icon_ai_bot_big), tryCallChooseLang.getString(R.string.trial_call_dialog_subtitle)), null, new IdleTask());
                    // Launched in the activity's lifecycle scope, so it is cancelled if the
                    // activity is destroyed; the dialog handle goes to the coroutine.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(tryCallChooseLang), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChooseLangSwitchCoroutine(paddedDialogShowDialogWithView, tryCallChooseLang, null));
                } else if (result == PermissionResult.DENIED) {
                    EventRouter.instance.trackSimpleEvent("call_before_microphone_denied", null);
                    Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    TryCallChooseLang tryCallChooseLang2 = (TryCallChooseLang) target;
                    // The package URI opens the settings screen on this app's own details page.
                    intent3.setData(Uri.fromParts("package", tryCallChooseLang2.getPackageName(), null));
                    tryCallChooseLang2.startActivity(intent3);
                }
                return;
    }
}
