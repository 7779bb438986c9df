/*
 * Writes one TrackerDataEntity into event_tracking_records for Room: createQuery gives the INSERT
 * text with twenty positional parameters, and bind fills them from the entity in the same column
 * order, so the column list and the bind positions must be changed together.
 */
package app.messaging;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventRecordInsertAdapter extends EntityInsertionAdapter {
    public  EventRecordInsertAdapter( RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE replaces a row that collides on a unique key instead of failing, and
        // nullif(?, 0) stores a recordId of 0 as NULL, the usual Room pattern that lets SQLite
        // assign the key; a nonzero recordId is written as given.
        return "INSERT OR REPLACE INTO `event_tracking_records` (`recordId`,`accountUserId`,`applicationVersion`,`countryRegion`,`bundleIdentifier`,`deviceAdvertisingId`,`operatingSystemVersion`,`platformType`,`applicationName`,`uniqueDeviceIdentifier`,`trackingSessionId`,`eventDataPayload`,`serviceProviderInfo`,`eventTimestamp`,`customField1`,`customField2`,`customField3`,`customField4`,`customField5`,`customField6`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Positions are 1-based and follow the column list in createQuery; bindString does not accept
     * null, so each nullable field is checked first and bound as SQL NULL when absent.
     */
    @Override
    public final void bind( SupportSQLiteStatement statement,  Object item) {
        // The cast requires item to be a TrackerDataEntity; any other type throws
        // ClassCastException before anything is bound.
        TrackerDataEntity record = (TrackerDataEntity)item;
        // A recordId of 0 is turned into NULL by nullif in the SQL, so it needs no special case
        // here.
        statement.bindLong(1, record.recordId);
        statement.bindLong(2, record.accountUserId);

        String value;
        if (record.applicationVersion == null) {
            statement.bindNull(3);
        } else {
            value = record.applicationVersion;
            statement.bindString(3, value);
        }

        if (record.countryRegion == null) {
            statement.bindNull(4);
        } else {
            value = record.countryRegion;
            statement.bindString(4, value);
        }

        if (record.bundleIdentifier == null) {
            statement.bindNull(5);
        } else {
            value = record.bundleIdentifier;
            statement.bindString(5, value);
        }

        if (record.deviceAdvertisingId == null) {
            statement.bindNull(6);
        } else {
            value = record.deviceAdvertisingId;
            statement.bindString(6, value);
        }

        if (record.operatingSystemVersion == null) {
            statement.bindNull(7);
        } else {
            value = record.operatingSystemVersion;
            statement.bindString(7, value);
        }

        // platformType is a primitive int widened to long, so it has no null branch.
        statement.bindLong(8, record.platformType);
        if (record.applicationName == null) {
            statement.bindNull(9);
        } else {
            value = record.applicationName;
            statement.bindString(9, value);
        }

        if (record.uniqueDeviceIdentifier == null) {
            statement.bindNull(10);
        } else {
            value = record.uniqueDeviceIdentifier;
            statement.bindString(10, value);
        }

        if (record.trackingSessionId == null) {
            statement.bindNull(11);
        } else {
            value = record.trackingSessionId;
            statement.bindString(11, value);
        }

        if (record.eventDataPayload == null) {
            statement.bindNull(12);
        } else {
            value = record.eventDataPayload;
            statement.bindString(12, value);
        }

        if (record.serviceProviderInfo == null) {
            statement.bindNull(13);
        } else {
            value = record.serviceProviderInfo;
            statement.bindString(13, value);
        }

        // eventTimestamp is a boxed Long, unlike the other numeric fields, so it is null-checked
        // before unboxing; unboxing a null would throw NullPointerException.
        Long timestamp = record.eventTimestamp;
        if (timestamp == null) {
            statement.bindNull(14);
        } else {
            long timestampValue = timestamp;
            statement.bindLong(14, timestampValue);
        }

        if (record.customField1 == null) {
            statement.bindNull(15);
        } else {
            value = record.customField1;
            statement.bindString(15, value);
        }

        if (record.customField2 == null) {
            statement.bindNull(16);
        } else {
            value = record.customField2;
            statement.bindString(16, value);
        }

        if (record.customField3 == null) {
            statement.bindNull(17);
        } else {
            value = record.customField3;
            statement.bindString(17, value);
        }

        if (record.customField4 == null) {
            statement.bindNull(18);
        } else {
            value = record.customField4;
            statement.bindString(18, value);
        }

        if (record.customField5 == null) {
            statement.bindNull(19);
        } else {
            value = record.customField5;
            statement.bindString(19, value);
        }

        // Position 20 is the last placeholder in the VALUES list; a new column needs both a new
        // placeholder and a bind here.
        if (record.customField6 == null) {
            statement.bindNull(20);
        } else {
            value = record.customField6;
            statement.bindString(20, value);
        }
    }
}
