/*
 * Immutable value holder for one analytics event: category, event name and label must be non-null,
 * while the property map may be null. Equality compares all four fields. hashCode folds eventName
 * and label onto category's hash with a multiplier of 31 and adds the map's hash, or 0 for a null
 * map, so equal objects hash alike.
 */
package app.analytics;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CommonUtilsKt;

public final class EventInfo
{
    public final String category;
    public final String eventName;
    public final String label;
    /**
     * Stored as given, not copied, so later changes to the caller's map change this object's
     * equality and hash.
     */
    public final Map mapValues;

    public EventInfo(final Map mapValues, final String category, final String eventName, final String label) {
        Intrinsics.checkNotNullParameter((Object)category, "category");
        Intrinsics.checkNotNullParameter((Object)eventName, "eventName");
        Intrinsics.checkNotNullParameter((Object)label, "label");
        this.category = category;
        this.eventName = eventName;
        this.label = label;
        this.mapValues = mapValues;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventInfo)) {
            return false;
        }
        final EventInfo eventInfo = (EventInfo)obj;
        return Intrinsics.areEqual(this.category, eventInfo.category) && Intrinsics.areEqual(this.eventName, eventInfo.eventName) && Intrinsics.areEqual(this.label, eventInfo.label) && Intrinsics.areEqual(this.mapValues, eventInfo.mapValues);
    }

    @Override
    public int hashCode() {
        return (this.mapValues == null ? 0 : this.mapValues.hashCode()) + CommonUtilsKt.combineStringHash(this.label, CommonUtilsKt.combineStringHash(this.eventName, this.category.hashCode() * 31, 31), 31);
    }

    @Override
    public String toString() {
        return "EventInfo(category=" + this.category + ", eventName=" + this.eventName + ", label=" + this.label + ", mapValues=" + this.mapValues + ")";
    }
}
