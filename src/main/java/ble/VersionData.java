/*
 * An immutable three-part version with start, middle and end integers, compared field by field and
 * printed with each part labelled. BleBoxAndEarphoneVersion holds two of these.
 */
package ble;

import app.dialog.TextUtils2;
import unnamed.CommonUtilsKt;

public final class VersionData {
    public final int endVersion;
    public final int middleVersion;
    public final int startVersion;

    /**
     * Arguments come in start, middle, end order, the reverse of the field declarations; new
     * VersionData(1, 2, 3) sets startVersion to 1 and endVersion to 3.
     */
    public VersionData(int startVersion, int middleVersion, int endVersion) {
        this.startVersion = startVersion;
        this.middleVersion = middleVersion;
        this.endVersion = endVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VersionData)) {
            return false;
        }
        VersionData other = (VersionData) o;
        // The parts are compared in start, middle, end order, and the first mismatch returns
        // false.
        if (startVersion != other.startVersion) {
            return false;
        }
        if (middleVersion != other.middleVersion) {
            return false;
        }
        return endVersion == other.endVersion;
    }

    @Override
    public int hashCode() {
        // Starts from 31 * start, folds in middle through CommonUtilsKt.combineHash, then adds
        // end.
        int result = Integer.hashCode(startVersion) * 31;
        int mixed = CommonUtilsKt.combineHash(middleVersion, result, 31);
        return Integer.hashCode(endVersion) + mixed;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("VersionData(startVersion=");
        sb.append(startVersion);
        sb.append(", middleVersion=");
        sb.append(middleVersion);
        sb.append(", endVersion=");
        return TextUtils2.appendIntAndString(sb, endVersion, ")");
    }


}
