/*
 * Click listener whose branches each read at most one static field of another class into a local
 * variable and then return. Actions 3 and 4 contain no statements, and nothing in any branch
 * touches the clicked view.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.SpeechVoiceSetting;
import ai.braw.aicall.ui.video.LivekitVideoActivity;
import ai.braw.aichat.ui.photo_trans.CalsaToActivity;
import ai.braw.aichat.ui.view.BluetoothDemoPage;

import android.view.View;

import app.ble.callbacks.MeFragment2;
import app.brarimex.ZalvoNiaSplitScreenDialog;
import app.calsato.CalsaToResultDialog;
import ble.BleDeviceHelper;

import java.util.ArrayList;
import java.util.List;

public final class DemoClickListener implements View.OnClickListener {
    /**
     * Chooses the branch: 0 through 5 have their own cases, and any other value, such as 9, reads
     * MeFragment2.zero.
     */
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
            // Both of these cases fall straight through to the end of onClick.
            case 3:
                break;
            case 4:
                break;
            case 5:
                int i4 = CalsaToResultDialog.INITIAL_POSITION;
                break;
            default:
                int i13 = MeFragment2.zero;
                break;
        }
    }
}
