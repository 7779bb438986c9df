/*
 * Turns each demo button's click into one BleDeviceHelper send, picked by the action code fixed
 * when the listener is built.
 */
package ai.braw.aichat.ui.view;

import android.view.View;

import ble.BleDeviceHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Buttons of the Bluetooth demo page that each send one command through BleDeviceHelper; command
 * 6 to 13 as the page numbers them (kinds 6 to 13 of the shrinker-merged
 * app.aicall.ui.DemoClickListener, moved here).
 */
public final class BleDemoCommandClickListener implements View.OnClickListener {
    public final int action;

    public BleDemoCommandClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes outside 6 to 13 match no case, so such a click sends nothing.
        switch (this.action) {
            case 6:
                // The mutable list starts with "0D" and then gets "01", so the payload is ["0D",
                // "01"] in that order, the same two-element shape as cases 7 and 8.
                List mutableListOf = CollectionsKt.mutableListOf(new String[]{"0D"});
                mutableListOf.add("01");
                BleDeviceHelper.sendMessage2(mutableListOf);
                break;
            case 7:
                BleDeviceHelper.sendMessage2(CollectionsKt.listOf(new String[]{"10", "01"}));
                break;
            case 8:
                BleDeviceHelper.sendMessage2(CollectionsKt.listOf(new String[]{"11", "01"}));
                break;
            case 9:
                BleDeviceHelper.sendResetCommand();
                break;
            case 10:
                // Codes 10 and 11 make the same call and differ only in the flag: true for 10,
                // false for 11.
                BleDeviceHelper.sendSwitchCommand(true);
                break;
            case 11:
                BleDeviceHelper.sendSwitchCommand(false);
                break;
            case 12:
                // Codes 12 and 13 take no arguments and each call a different fixed command.
                BleDeviceHelper.sendCommand07();
                break;
            case 13:
                BleDeviceHelper.sendCommand08();
                break;
        }
    }
}
