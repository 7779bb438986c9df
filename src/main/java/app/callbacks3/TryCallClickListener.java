/*
 * Click listener for the try-call language chooser, where switchKey picks the action. Key 0 closes
 * the screen. Any other value logs an analytics event carrying the selected language's name, then
 * requests microphone permission and delegates the result to ChooseLangMicPermissionCallback.
 */
package app.callbacks3;

import ai.braw.aicall.ui.trycall.TryCallChooseLang;
import ai.braw.common.utils.permission.PermissionInfo;

import android.view.View;

import app.analytics.EventRouter;
import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionRequester;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class TryCallClickListener implements View.OnClickListener {

    /**
     * 0 closes the screen; every other value takes the tracking-and-permission path.
     */
    public final int switchKey;

    public final TryCallChooseLang activity;

    public TryCallClickListener(TryCallChooseLang activity, int switchKey) {
        this.switchKey = switchKey;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchKey) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            default:

                TryCallChooseLang tryCallChooseLangActivity = this.activity;
                Intrinsics.checkNotNullParameter(tryCallChooseLangActivity, "this$0");
                // The event is sent before the permission prompt, so it is recorded whether or not
                // access is granted; the language name goes under "natlang".
                EventRouter.instance.trackSimpleEvent("call_ai_trycall_natlang_button", MapsKt.mapOf(
                        new Pair[]{new Pair("natlang", tryCallChooseLangActivity.getSelectedLan()
                                .getName())}));

                PermissionRequester.INSTANCE.request(tryCallChooseLangActivity, new PermissionInfo(new String[]{"android.permission.RECORD_AUDIO"}, tryCallChooseLangActivity.getPermissionDialogInfo()),
                        new ChooseLangMicPermissionCallback(tryCallChooseLangActivity));
        }
    }
}
