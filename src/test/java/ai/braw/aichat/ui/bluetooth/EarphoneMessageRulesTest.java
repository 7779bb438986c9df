package ai.braw.aichat.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Looper;

import ble.BleBoxEarphoneElectricityData;
import ble.BleDeviceHelper;
import ble.BleManager;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The rules the earphone's messages rest on: nothing is sent while no earphone is connected (error -1),
// an answer not framed as "FF", item count, items is refused (error -2), and a battery answer's
// levels are read as unsigned bytes; the info screen shows a level outside 0..100 as 0 and leaves
// out an all-zero version.
@RunWith(RobolectricTestRunner.class)
public class EarphoneMessageRulesTest {
    private static void notify(int... bytes) {
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        byte[] value = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            value[i] = (byte) bytes[i];
        }
        tx.setValue(value);
        BleManager.gattCallback.onCharacteristicChanged(null, tx);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesNeedAConnectionAndAFrame() {
        BleDeviceHelper.INSTANCE.sendCommand08();
        assertEquals(-1, BleDeviceHelper.INSTANCE.getMessageErrorData().getValue().code);

        notify(0xFF, 0x05, 0x08, 90, 55, 18);
        assertEquals(-2, BleDeviceHelper.INSTANCE.getMessageErrorData().getValue().code);
        BleDeviceHelper.INSTANCE.getMessageErrorData().setValue(null);
        notify(0xFE, 0x04, 0x08, 90, 55, 18);
        assertEquals(-2, BleDeviceHelper.INSTANCE.getMessageErrorData().getValue().code);

        notify(0xFF, 0x04, 0x08, 100, 200, 0);
        assertEquals(new BleBoxEarphoneElectricityData(100, 200, 0), BleDeviceHelper.INSTANCE.getDiscoveringData().getValue());

        // The info screen shows a level outside 0..100 as 0, and an all-zero version part as nothing.
        EarphoneInfoActivity a = Robolectric.buildActivity(EarphoneInfoActivity.class).setup().get();
        notify(0xFF, 0x07, 0x11, 0, 0, 0, 2, 0, 5);
        a.getMBinding().executePendingBindings();
        assertEquals("100%", a.getMBinding().modelText.getText().toString());
        assertEquals("0%", a.getMBinding().statusText.getText().toString());
        assertEquals("205", a.getMBinding().serialText.getText().toString());
    }
}
