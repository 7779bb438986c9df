/*
 * Holds one time zone choice, made of a name string resource, an offset and an id, with value
 * equality over all three.
 */
package app.businesshours;

import app.dialog.TextUtils2;

import unnamed.CommonUtilsKt;

public final class TimeZoneItem {
    public final int id;
    public final int stringResId;
    public final int timeZoneOffset;

    /**
     * Arguments come in the order name resource, offset, id, which differs from the order the
     * fields are declared.
     */
    public TimeZoneItem(int i, int i2, int i3) {
        this.stringResId = i;
        this.timeZoneOffset = i2;
        this.id = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeZoneItem)) {
            return false;
        }
        TimeZoneItem timeZoneItem = (TimeZoneItem) obj;
        if (this.stringResId != timeZoneItem.stringResId) {
            return false;
        }
        if (this.timeZoneOffset != timeZoneItem.timeZoneOffset) {
            return false;
        }
        return this.id == timeZoneItem.id;
    }

    @Override
    public final int hashCode() {
        // Takes as inputs all three fields that equals compares.
        return Integer.hashCode(this.id) + CommonUtilsKt.combineHash(this.timeZoneOffset, Integer.hashCode(this.stringResId) * 31, 31);
    }

    @Override
    public final String toString() {
        return TextUtils2.appendIntAndString(new StringBuilder("TimeZone(stringInt=").append(this.stringResId).append(", tz=").append(this.timeZoneOffset).append(", id="), this.id, ")");
    }
}
