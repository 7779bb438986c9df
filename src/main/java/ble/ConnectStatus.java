/*
 * Pairs a non-null ConnectionState with an optional BleResult, compared and hashed on both fields.
 * The shorter constructors fill in DEFAULT and a null result.
 */
package ble;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectStatus {
    public final BleResult result;

    public final ConnectionState connectStatus;

    public ConnectStatus(ConnectionState connectStatus, BleResult bleResult) {
        Intrinsics.checkNotNullParameter(connectStatus, "connectStatus");
        this.connectStatus = connectStatus;
        this.result = bleResult;
    }

    /** No state yet: DEFAULT with no result (BleDeviceHelper's starting value). */
    public ConnectStatus() {
        this(ConnectionState.DEFAULT, null);
    }

    /** The given state with no result. */
    public ConnectStatus(ConnectionState connectStatus) {
        this(connectStatus, null);
    }

    /**
     * Only bit 0 of i matters: (s, 1) and (s, 3) give DEFAULT, while (s, 0) and (s, 2) keep s, and
     * the result is always null. A null s with bit 0 clear fails the primary constructor's check.
     */
    public ConnectStatus(ConnectionState connectionState, int i) {
        this((i & 1) != 0 ? ConnectionState.DEFAULT : connectionState, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectStatus)) {
            return false;
        }
        ConnectStatus other = (ConnectStatus) o;
        // The state is compared by reference. The result goes through areEqual, which counts two
        // null results as equal.
        if (connectStatus != other.connectStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(result, other.result)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = connectStatus.hashCode() * 31;
        BleResult currentResult = this.result;
        // A null result adds 0, so new ConnectStatus() hashes to 31 times DEFAULT's hash.
        return hash + (currentResult == null ? 0 : currentResult.hashCode());
    }

    public String toString() {
        return "ConnectStatus(connectStatus=" + this.connectStatus + ", result=" + this.result + ")";
    }
}
