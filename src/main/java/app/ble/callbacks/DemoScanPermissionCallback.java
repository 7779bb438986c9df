/*
 * Handles the outcome of a Bluetooth permission request made for a BluetoothDemoPage. A full grant
 * hands the page and BleScanResultHandler.INSTANCE to BleDeviceHelper.requestPermissionsThen. A
 * denial opens the system's app details screen for the page's package. Any other result does
 * nothing.
 */
package app.ble.callbacks;

import ai.braw.aichat.ui.view.BluetoothDemoPage;
import android.content.Intent;
import android.net.Uri;
import app.ble.callbacks.BleScanResultHandler;
import ble.BleDeviceHelper;
import java.util.ArrayList;
import permissions.PermissionCallback;
import permissions.PermissionResult;

/**
 * Bluetooth permission result of the Bluetooth demo page: on a grant scans; on a denial opens the
 * app settings
 * (kind 7 of the shrinker-merged app.aicall.ui.CallbackDispatcher, moved here).
 */
public final class DemoScanPermissionCallback implements PermissionCallback {
    /**
     * Held as Object and cast to BluetoothDemoPage in each branch, so a target of another type
     * fails with ClassCastException only once a grant or denial arrives.
     */
    public final Object target;

    public DemoScanPermissionCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onRequestPermissionsResult(PermissionResult result, ArrayList perms) {
        Object target = this.target;
                if (result == PermissionResult.ALL_GRANTED) {
                    ArrayList arrayList2 = BleDeviceHelper.requiredPermissions;
                    BleDeviceHelper.requestPermissionsThen((BluetoothDemoPage) target, BleScanResultHandler.INSTANCE);
                } else if (result == PermissionResult.DENIED) {
                    // The details action with a "package" URI of the page's own package name opens
                    // this app's settings, where the user can grant the permission by hand.
                    Intent intent7 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    BluetoothDemoPage bluetoothDemoPage = (BluetoothDemoPage) target;
                    intent7.setData(Uri.fromParts("package", bluetoothDemoPage.getPackageName(), null));
                    bluetoothDemoPage.startActivity(intent7);
                }
                return;
    }
}
