/*
 * An immutable result holding an int code and a non-null message, with value equality. Because msg
 * is checked non-null, hashCode can call msg.hashCode() without a guard.
 */
package ble;

import kotlin.jvm.internal.Intrinsics;

public final class BleResult {
    public final int code;
    public final String msg;

    public BleResult(int code, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BleResult)) {
            return false;
        }
        BleResult other = (BleResult) o;
        if (code != other.code) {
            return false;
        }
        if (!Intrinsics.areEqual(msg, other.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as 31 * code + the message hash; with code 0, only the message hash remains.
        int result = Integer.hashCode(code) * 31;
        return msg.hashCode() + result;
    }

    public String toString() {
        return "BleResult(code=" + this.code + ", msg=" + this.msg + ")";
    }
}
