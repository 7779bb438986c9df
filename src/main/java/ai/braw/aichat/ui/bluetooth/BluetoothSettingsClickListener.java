package ai.braw.aichat.ui.bluetooth;

import android.view.View;
import ai.braw.aichat.ui.bluetooth.EarphoneBoundGuideActivity;
import android.content.Intent;

/**
 * Click on the earphone guide button: opens the system Bluetooth settings and closes the guide
 * (kind 6 of the shrinker-merged app.callrecord.ViewClickListener, moved here).
 */
public final class BluetoothSettingsClickListener implements View.OnClickListener {
    public final Object target;

    public BluetoothSettingsClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                EarphoneBoundGuideActivity earphoneActivity = (EarphoneBoundGuideActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) earphoneActivity, "this$0");
                // Opens the system Bluetooth settings screen by its intent action, then finishes
                // this activity, so going back from settings does not return here.
                earphoneActivity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                earphoneActivity.finish();
                return;
    }
}
