/*
 * An immutable pair of integer connection statuses, earphone-to-phone and earphone-to-BLE-box,
 * compared field by field.
 */
package ble;

import app.dialog.TextUtils2;

public final class BleBoxEarphoneConnectStatus {
    public final int earphoneConnectBleBoxStatus;
    public final int earphoneConnectPhoneStatus;

    /**
     * The phone status comes first in the argument order, the reverse of the field declarations;
     * new BleBoxEarphoneConnectStatus(1, 0) sets earphoneConnectPhoneStatus to 1.
     */
    public BleBoxEarphoneConnectStatus(int earphoneConnectPhoneStatus, int earphoneConnectBleBoxStatus) {
        this.earphoneConnectPhoneStatus = earphoneConnectPhoneStatus;
        this.earphoneConnectBleBoxStatus = earphoneConnectBleBoxStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BleBoxEarphoneConnectStatus)) {
            return false;
        }
        BleBoxEarphoneConnectStatus other = (BleBoxEarphoneConnectStatus) o;
        if (earphoneConnectPhoneStatus != other.earphoneConnectPhoneStatus) {
            return false;
        }
        return earphoneConnectBleBoxStatus == other.earphoneConnectBleBoxStatus;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is 31 * phone + box; (1, 0) and
        // (0, 31) both hash to 31.
        int result = Integer.hashCode(earphoneConnectPhoneStatus) * 31;
        return Integer.hashCode(earphoneConnectBleBoxStatus) + result;
    }

    public String toString() {
        // The label and the phone status are appended directly, and TextUtils2 adds the box status
        // and the closing parenthesis.
        return TextUtils2.appendIntAndString(new StringBuilder("BleBoxEarphoneConnectStatus(earphoneConnectPhoneStatus=")
                .append(this.earphoneConnectPhoneStatus).append(", earphoneConnectBleBoxStatus="), this.earphoneConnectBleBoxStatus, ")");
    }
}
