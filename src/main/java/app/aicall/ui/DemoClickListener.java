package app.aicall.ui;

import ai.braw.aicall.ui.SpeechVoiceSetting;
import ai.braw.aicall.ui.video.LivekitVideoActivity;
import ai.braw.aichat.ui.photo_trans.CalsaToActivity;
import ai.braw.aichat.ui.view.BluetoothDemoPage;
import ai.braw.membership.CalsaToCompanion;

import android.view.View;

import app.ble.callbacks.MeFragment2;
import app.brarimex.ZalvoNiaSplitScreenDialog;
import app.brarimex.FullscreenTransDialog;
import app.calsato.CalsaToResultDialog;
import ble.BleDeviceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler for demo and Bluetooth test buttons, with one action per index. Actions 6 to 13
 * each send one command through BleDeviceHelper.
 */
public final class DemoClickListener implements View.OnClickListener {
    public final int action;

    public DemoClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                break;
            case 1:
                boolean z = LivekitVideoActivity.isActive;
                break;
            case 2:
                int i2 = ZalvoNiaSplitScreenDialog.INITIAL_STATE;
                break;
            case 3:
                int i3 = FullscreenTransDialog.DEFAULT_VALUE;
                break;
            case 4:
                CalsaToCompanion calsaToCompanion = CalsaToActivity.Companion;
                break;
            case 5:
                int i4 = CalsaToResultDialog.INITIAL_POSITION;
                break;
            case 6:
                int i5 = BluetoothDemoPage.defaultMode;
                ArrayList arrayList = BleDeviceHelper.requiredPermissions;
                // Case 6 builds a mutable list and appends "01" after the first element. The
                // result has the same shape as the fixed two-element lists sent by cases 7 and 8.
                List mutableListOf = ol.h0_2.K(new String[]{"0D"});
                mutableListOf.add("01");
                BleDeviceHelper.sendMessage2(mutableListOf);
                break;
            case 7:
                int i6 = BluetoothDemoPage.defaultMode;
                ArrayList arrayList2 = BleDeviceHelper.requiredPermissions;
                BleDeviceHelper.sendMessage2(ol.h0_2.H(new String[]{"10", "01"}));
                break;
            case 8:
                int i7 = BluetoothDemoPage.defaultMode;
                ArrayList arrayList3 = BleDeviceHelper.requiredPermissions;
                BleDeviceHelper.sendMessage2(ol.h0_2.H(new String[]{"11", "01"}));
                break;
            case 9:
                int i8 = BluetoothDemoPage.defaultMode;
                ArrayList arrayList4 = BleDeviceHelper.requiredPermissions;
                // Cases 9 to 13 call dedicated senders. Cases 10 and 11 send the same switch
                // command, with true and false.
                BleDeviceHelper.sendResetCommand();
                break;
            case 10:
                int i9 = BluetoothDemoPage.defaultMode;
                ArrayList arrayList5 = BleDeviceHelper.requiredPermissions;
                BleDeviceHelper.sendSwitchCommand(true);
                break;
            case 11:
                int i10 = BluetoothDemoPage.defaultMode;
                ArrayList arrayList6 = BleDeviceHelper.requiredPermissions;
                BleDeviceHelper.sendSwitchCommand(false);
                break;
            case 12:
                int i11 = BluetoothDemoPage.defaultMode;
                ArrayList arrayList7 = BleDeviceHelper.requiredPermissions;
                BleDeviceHelper.sendCommand07();
                break;
            case 13:
                int i12 = BluetoothDemoPage.defaultMode;
                ArrayList arrayList8 = BleDeviceHelper.requiredPermissions;
                BleDeviceHelper.sendCommand08();
                break;
            default:
                int i13 = MeFragment2.zero;
                break;
        }
    }
}
