/*
 * Handles the Bluetooth permission result for BluetoothAddDeviceActivity, which is passed in as
 * target. On ALL_GRANTED it initialises Bluetooth, opens the earphone guide and finishes the page;
 * on DENIED it opens the system details page of this app. Any other result does nothing.
 */
package app.devicelist;

import ai.braw.aichat.ui.bluetooth.BluetoothAddDeviceActivity;
import ai.braw.aichat.ui.bluetooth.EarphoneBoundGuideActivity;
import android.content.Intent;
import android.net.Uri;
import ble.BleDeviceHelper;
import java.util.ArrayList;
import permissions.PermissionCallback;
import permissions.PermissionResult;

/**
 * Bluetooth permission result of the add-device page: on a grant starts Bluetooth and the earphone
 * guide; on a denial opens the app settings
 * (kind 5 of the shrinker-merged app.aicall.ui.CallbackDispatcher, moved here).
 */
public final class AddDevicePermissionCallback implements PermissionCallback {
    /**
     * Held as Object and cast to BluetoothAddDeviceActivity inside each branch, so any other type
     * throws ClassCastException only when a branch runs.
     */
    public final Object target;

    public AddDevicePermissionCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onRequestPermissionsResult(PermissionResult result, ArrayList perms) {
        Object target = this.target;
                if (result == PermissionResult.ALL_GRANTED) {
                    ArrayList arrayList = BleDeviceHelper.requiredPermissions;
                    BleDeviceHelper.initBluetooth();
                    EarphoneBoundGuideActivity.Companion companion = EarphoneBoundGuideActivity.Companion;
                    BluetoothAddDeviceActivity bluetoothAddDeviceActivity = (BluetoothAddDeviceActivity) target;
                    companion.start(bluetoothAddDeviceActivity);
                    // The guide starts from this page before it finishes, so back from the guide
                    // does not return here.
                    bluetoothAddDeviceActivity.finish();
                } else if (result == PermissionResult.DENIED) {
                    Intent intent5 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    BluetoothAddDeviceActivity bluetoothAddDeviceActivity2 = (BluetoothAddDeviceActivity) target;
                    // The package: URI with the page's own package name aims the settings screen
                    // at this app.
                    intent5.setData(Uri.fromParts("package", bluetoothAddDeviceActivity2.getPackageName(), null));
                    bluetoothAddDeviceActivity2.startActivity(intent5);
                }
                return;
    }
}
