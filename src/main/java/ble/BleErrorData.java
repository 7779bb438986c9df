/*
 * Immutable record of a BLE operation's outcome: a success flag, an error code and an error
 * message. equals and hashCode both draw on exactly these three fields, so equal instances hash
 * alike and can be used as map keys or compared in tests; toString prints all three.
 */
package ble;

import java.util.Objects;

import app.dialog.TextUtils2;
import unnamed.CommonUtilsKt;

public final class BleErrorData {
    public final int errorCode;
    public final String errorMessage;
    public final boolean success;

    public BleErrorData(int errorCode, String errorMessage, boolean success) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BleErrorData)) {
            return false;
        }
        BleErrorData other = (BleErrorData) obj;
        boolean otherSuccess = other.success;
        boolean success = this.success;
        if (success != otherSuccess) {
            return false;
        }
        if (this.errorCode != other.errorCode) {
            return false;
        }
        // Objects.equals lets two null messages compare equal instead of throwing.
        if (!Objects.equals(this.errorMessage, other.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean success = this.success;
        if (success) {
            success = true;
        }
        // The flag is folded in as 0 or 31 alongside the code, then the message hash is added on
        // top.
        return this.errorMessage.hashCode() + CommonUtilsKt.combineHash(this.errorCode, (success ? 1 : 0) * 31, 31);
    }

    @Override
    public final String toString() {
        // The printed label reads "BLEErrorData", not the class name.
        return TextUtils2.appendTwo(new StringBuilder("BLEErrorData(success=").append(this.success).append(", errorCode=").append(this.errorCode)
                .append(", errorMessage="), this.errorMessage, ")");
    }
}
