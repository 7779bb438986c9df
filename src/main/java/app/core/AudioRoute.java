/*
 * Four audio output routes a call can use: Bluetooth headset, wired headset, earpiece or
 * speakerphone.
 */
package app.core;

public enum AudioRoute {
    BluetoothHeadset,
    WiredHeadset,
    Earpiece,
    Speakerphone
}
