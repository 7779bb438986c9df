/*
 * Pairs a weekday name string resource with an id, and compares and hashes by both values.
 */
package app.businesshours;

import app.dialog.TextUtils2;

public final class WeekInfo {
    public final int id;
    public final int nameRes;

    /**
     * The first argument is the name resource and the second is the id.
     */
    public WeekInfo(int i, int i2) {
        this.nameRes = i;
        this.id = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeekInfo)) {
            return false;
        }
        WeekInfo weekInfo = (WeekInfo) obj;
        if (this.nameRes != weekInfo.nameRes) {
            return false;
        }
        return this.id == weekInfo.id;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so this is id + 31 * nameRes; nameRes 2 and
        // id 3 give 65.
        return Integer.hashCode(this.id) + (Integer.hashCode(this.nameRes) * 31);
    }

    @Override
    public final String toString() {
        return TextUtils2.appendIntAndString(new StringBuilder("WeekInfo(name=").append(this.nameRes).append(", id="), this.id, ")");
    }
}
