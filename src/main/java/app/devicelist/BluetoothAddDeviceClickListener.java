/*
 * Handles taps on the add-device screen, one listener instance per button, chosen by the mode
 * given to the constructor. The branches start pairing, rescan, skip the screen, request the
 * permissions scanning needs, or move on to the earphone info screen. All of them work through the
 * activity passed in, reading and changing its binding, adapter and view model.
 */
package app.devicelist;

import ai.braw.aichat.ui.bluetooth.AddBluetoothDeviceViewModel;
import ai.braw.aichat.ui.bluetooth.BluetoothAddDeviceActivity;
import ai.braw.aichat.ui.bluetooth.EarphoneInfoActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.utils.permission.PermissionInfo;
import ai.braw.common.widget.DialogInfo;

import app.analytics.EventRouter;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import ble.BleDeviceHelper;


import com.aiphone.secondphonenumber.R;

import app.ui.binding2.BluetoothAddDeviceBaseBinding;

import java.util.ArrayList;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import permissions.PermissionRequester;

public final class BluetoothAddDeviceClickListener implements View.OnClickListener {
    public final BluetoothAddDeviceActivity activity;
    /**
     * Modes 0 to 4 each have their own branch; any other value runs the default branch.
     */
    public final int mode;

    public BluetoothAddDeviceClickListener(BluetoothAddDeviceActivity bluetoothAddDeviceActivity, int i10) {
        this.mode = i10;
        this.activity = bluetoothAddDeviceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        BluetoothAddDeviceActivity this$0 = this.activity;
        switch (this.mode) {
            case 0:
                int i11 = BluetoothAddDeviceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((BluetoothAddDeviceBaseBinding) this$0.getMBinding()).successInclude.primaryButton.showLoading();
                AddBluetoothDeviceViewModel mViewModel = this$0.getMViewModel();
                // String.valueOf gives the text "null" when no pairing value is set, and that text
                // is what gets sent.
                String valueOf = String.valueOf(BleDeviceHelper.pairingData.getValue());
                mViewModel.getClass();
                BluetoothSignLaunch.launchSignBluetoothMac(mViewModel, valueOf);
                EventRouter.instance.trackSimpleEvent("add_devices_page_click", MapsKt.mapOf(new Pair("add", "add")));
                return;
            case 1:
                int i12 = BluetoothAddDeviceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The old results are cleared and the adapter notified before scanning, so stale
                // rows disappear before new ones arrive.
                this$0.getFoundDevices().clear();
                this$0.getAdapter().notifyDataSetChanged();
                this$0.startScan();
                ((BluetoothAddDeviceBaseBinding) this$0.getMBinding()).scanInclude.scanLoading.setVisibility(View.VISIBLE);
                ((BluetoothAddDeviceBaseBinding) this$0.getMBinding()).scanInclude.scanResult.setVisibility(View.INVISIBLE);
                return;
            case 2:
                int i13 = BluetoothAddDeviceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                // Modes 2 and 4 behave the same: close the screen and log a "skip" click.
                EventRouter.instance.trackSimpleEvent("add_devices_page_click", MapsKt.mapOf(new Pair("skip", "skip")));
                return;
            case 3:
                int i14 = BluetoothAddDeviceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BaseApplication.Companion companion = BaseApplication.Companion;
                DialogInfo dialogInfo = new DialogInfo(companion.getInstance().getString(R.string.bluetooth_permission_required), Integer.valueOf(R.drawable.img_permission_bluetooth), companion.getInstance().getString(R.string.bluetooth_permission_required_info));
                // Location permissions are requested on every version; BLUETOOTH_SCAN and
                // BLUETOOTH_CONNECT are added only from Android 12 (API 31, S).
                ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissions.add("android.permission.BLUETOOTH_SCAN");
                    permissions.add("android.permission.BLUETOOTH_CONNECT");
                }
                PermissionRequester permissionRequester = PermissionRequester.INSTANCE;
                Object[] array = permissions.toArray(new String[0]);
                // The dialog text and image explain the request, and AddDevicePermissionCallback
                // decides what happens after the user answers.
                permissionRequester.request(this$0, new PermissionInfo((String[]) array, dialogInfo), new AddDevicePermissionCallback(this$0));
                return;
            case 4:
                int i15 = BluetoothAddDeviceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                EventRouter.instance.trackSimpleEvent("add_devices_page_click", MapsKt.mapOf(new Pair("skip", "skip")));
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // finish() only schedules the close, so the activity can still start the next
                // screen right after it.
                this$0.finish();
                int i16 = EarphoneInfoActivity.DEFAULT_VALUE;
                Double valueOf2 = Double.valueOf(0.0);
                Intent intent = new Intent(this$0, EarphoneInfoActivity.class);
                // The amount is sent as a Double 0.0, so the receiver must read it as a double
                // extra.
                intent.putExtra("amount", valueOf2);
                this$0.startActivity(intent);
                return;
        }
    }
}
