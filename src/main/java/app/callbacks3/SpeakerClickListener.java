/*
 * One click listener for two controls on the try-call speaker screen, chosen by switchKey. Key 0
 * closes the activity. Any other key requests microphone permission with the activity's dialog
 * info and hands the outcome to SpeakerMicPermissionCallback.
 */
package app.callbacks3;

import ai.braw.aicall.ui.trycall.TryCallSpeakerActivity;
import ai.braw.common.utils.permission.PermissionInfo;

import android.view.View;

import permissions.PermissionRequester;
import kotlin.jvm.internal.Intrinsics;
public final class SpeakerClickListener implements View.OnClickListener {

    public final TryCallSpeakerActivity activity;

    public final int switchKey;

    public SpeakerClickListener(TryCallSpeakerActivity activity, int switchKey) {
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
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Only RECORD_AUDIO is requested; handling of grant or denial lives in the
                // callback, not here.
                PermissionRequester.INSTANCE.request(this.activity, new PermissionInfo(new String[]{"android.permission.RECORD_AUDIO"}, this.activity.getPermissionDialogInfo()),
                        new SpeakerMicPermissionCallback(this.activity));

        }
    }
}
