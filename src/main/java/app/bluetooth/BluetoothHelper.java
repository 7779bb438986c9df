/*
 * Holds the state shared by the Bluetooth listeners: the context, the device-list callback, the
 * A2DP and headset proxies with their connected flags, and the initialized flag. Both listeners
 * are created during field initialization with this holder passed in, and ProfileProxyListener
 * writes the proxies and flags.
 */
package app.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.IntentFilter;

import app.listeners.ConnectedDevicesListener;

public final class BluetoothHelper {
    public Context context;
    public ConnectedDevicesListener callback;
    public boolean initialized;
    public boolean a2dpConnected;
    public boolean headsetConnected;
    public Object errorState;
    public Object connectionState;
    public BluetoothA2dp a2dpProxy;
    public BluetoothHeadset headsetProxy;
    public BluetoothAdapter adapter;
    public final ProfileProxyListener proxyListener = new ProfileProxyListener(this);
    public IntentFilter stateFilter;
    public final BluetoothStateReceiver stateReceiver = new BluetoothStateReceiver(this);
}
