/*
 * An immutable pair of VersionData values, one for the earphone and one for the BLE box. Both must
 * be non-null, and equals and hashCode combine the two fields in declaration order.
 */
package ble;

import kotlin.jvm.internal.Intrinsics;

public final class BleBoxAndEarphoneVersion {
    public final VersionData earphoneVersion;
    public final VersionData bleBoxVersion;

    public BleBoxAndEarphoneVersion(VersionData earphoneVersion, VersionData bleBoxVersion) {
        Intrinsics.checkNotNullParameter(earphoneVersion, "earphoneVersion");
        Intrinsics.checkNotNullParameter(bleBoxVersion, "bleBoxVersion");
        this.earphoneVersion = earphoneVersion;
        this.bleBoxVersion = bleBoxVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BleBoxAndEarphoneVersion)) {
            return false;
        }
        BleBoxAndEarphoneVersion other = (BleBoxAndEarphoneVersion) o;
        // Intrinsics.areEqual falls through to VersionData.equals, so equal version triples match
        // even when they are different objects.
        if (!Intrinsics.areEqual(earphoneVersion, other.earphoneVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(bleBoxVersion, other.bleBoxVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as 31 times the earphone hash plus the box hash; both fields are non-null, so
        // no null guard is needed.
        int result = earphoneVersion.hashCode() * 31;
        return bleBoxVersion.hashCode() + result;
    }

    public String toString() {
        return "BleBoxAndEarphoneVersion(earphoneVersion=" + earphoneVersion + ", bleBoxVersion=" + bleBoxVersion + ")";
    }
}
