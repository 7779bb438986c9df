/*
 * Bluetooth debug activity that inflates BluetoothDebugBaseBinding, observes ten LiveData streams
 * on BleDeviceHelper and connects its buttons to click listeners. Each stream passes through
 * FunctionObserverAdapter with code 19, wrapping a BluetoothDemoCallback that receives this
 * activity and an index from 0 to 9, one index per stream. Buttons use BluetoothDemoClickListener
 * with indexes 0 to 5 when the activity is passed in, or DemoClickListener with indexes 6 to 13
 * when it is not.
 */
package ai.braw.aichat.ui.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.BluetoothDebugBaseBinding
import ble.BleDeviceHelper
import app.ble.callbacks.BluetoothDemoCallback
import app.ble.callbacks.BluetoothDemoClickListener
import app.bluetooth.BluetoothHelper
import app.aicall.ui.DemoClickListener
import app.chatsetting.broadcast.FunctionObserverAdapter

class BluetoothDemoPage : AppCompatActivity(){
    val tag = "BluetoothDemoPage"

    init {
        BluetoothHelper()
    }

    companion object {
        val defaultMode = 0
    }
    lateinit var binding: BluetoothDebugBaseBinding

    /**
     * The binding is created and set as the content view before any observer or listener is
     * registered, because the callbacks receive this activity and its views must already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BluetoothDebugBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //////////////////////////// LISTEN ////////////////////////////
        BleDeviceHelper.connectionStatusData.observe(this, FunctionObserverAdapter(19, BluetoothDemoCallback(this, 1)))
        // Every observer is tied to this activity's lifecycle, so LiveData sends the latest value
        // once the activity starts and removes the observer on destroy.
        BleDeviceHelper.addressData.observe(this, FunctionObserverAdapter(19, BluetoothDemoCallback(this, 2)))
        BleDeviceHelper.signalData.observe(this, FunctionObserverAdapter(19, BluetoothDemoCallback(this, 3)))
        BleDeviceHelper.discoveringData.observe(this, FunctionObserverAdapter(19, BluetoothDemoCallback(this, 4)))
        BleDeviceHelper.bondStateData.observe(this, FunctionObserverAdapter(19, BluetoothDemoCallback(this, 5)))
        BleDeviceHelper.scanResultData.observe(this, FunctionObserverAdapter(19, BluetoothDemoCallback(this, 6)))
        BleDeviceHelper.deviceData.observe(this, FunctionObserverAdapter(19, BluetoothDemoCallback(this, 7)))
        BleDeviceHelper.pairingData.observe(this, FunctionObserverAdapter(19, BluetoothDemoCallback(this, 8)))
        BleDeviceHelper.errorData.observe(this, FunctionObserverAdapter(19, BluetoothDemoCallback(this, 9)))
        // The error message stream uses index 0, so the ten callbacks together cover indexes 0 to
        // 9 without any repeats.
        BleDeviceHelper.messageErrorData.observe(this, FunctionObserverAdapter(19, BluetoothDemoCallback(this , 0)))

        //////////////////////////// EVENT ////////////////////////////
        binding.sendButton.setOnClickListener(BluetoothDemoClickListener(this, 0))
        // DemoClickListener gets only an index and no reference to this activity.
        binding.sendCloseButton.setOnClickListener(DemoClickListener( 9))
        binding.boxScreenStatusButton.setOnClickListener(DemoClickListener( 10))
        binding.boxVersionButton.setOnClickListener(DemoClickListener( 11))
        binding.bleConnectEarButton.setOnClickListener(BluetoothDemoClickListener(this, 2))
        binding.connectButton.setOnClickListener(BluetoothDemoClickListener(this, 3))
        binding.asrSendButton.setOnClickListener(BluetoothDemoClickListener(this, 4))
        binding.boxLanguageButton.setOnClickListener(DemoClickListener( 12))
        binding.asyncTranslateButton.setOnClickListener(DemoClickListener( 13))
        binding.boxMacAddrButton.setOnClickListener(BluetoothDemoClickListener(this, 5))
        binding.connectStatusButton.setOnClickListener(BluetoothDemoClickListener(this, 1))
        binding.bleInfoButton.setOnClickListener(DemoClickListener( 6))
        binding.disconnectButton.setOnClickListener(DemoClickListener( 7))
        binding.boxTranslateButton.setOnClickListener(DemoClickListener( 8))
    }
}
