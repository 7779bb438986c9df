/*
 * Runs a prepared RoomSQLiteQuery against the DAO's database when call() is invoked, mapping the
 * cursor either into TrackerDataEntity objects column by column or into one nullable Integer. Both
 * paths close the cursor and release the query in a finally block, so each instance serves a
 * single call.
 */
package app.messaging;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EventRecordQueryCallable implements Callable {
    // Selects which query call() runs: 0 loads all records, otherwise a single integer is read
    public final int classId;
    /**
     * The database is reached through this DAO's firebaseApp field, cast to RoomDatabase at each
     * query.
     */
    public final PurchaseMessenger dao;
    /**
     * Released when the first call() finishes, so it must not be run again afterwards.
     */
    public final RoomSQLiteQuery query;

    public  EventRecordQueryCallable( PurchaseMessenger dao,  RoomSQLiteQuery query, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.query = query;

    }

    @Override
    public final Object call() {
        switch(this.classId){
            case 0:{
                // maybeCopy is false and the cancellation signal is null, so the cursor is read
                // directly and the query cannot be cancelled midway.
                Cursor cursor= DBUtil.query((RoomDatabase)this.dao.firebaseApp,this.query,false,null);
                Object records;
                try{
                    // Column positions are resolved by name once, before the loop;
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks
                    // any of these twenty columns, so the SELECT must return all of them.
                    int recordIdIndex= CursorUtil.getColumnIndexOrThrow(cursor,"recordId");
                    int accountUserIdIndex= CursorUtil.getColumnIndexOrThrow(cursor,"accountUserId");
                    int applicationVersionIndex= CursorUtil.getColumnIndexOrThrow(cursor,"applicationVersion");
                    int countryRegionIndex= CursorUtil.getColumnIndexOrThrow(cursor,"countryRegion");
                    int bundleIdentifierIndex= CursorUtil.getColumnIndexOrThrow(cursor,"bundleIdentifier");
                    int deviceAdvertisingIdIndex= CursorUtil.getColumnIndexOrThrow(cursor,"deviceAdvertisingId");
                    int operatingSystemVersionIndex= CursorUtil.getColumnIndexOrThrow(cursor,"operatingSystemVersion");
                    int platformTypeIndex= CursorUtil.getColumnIndexOrThrow(cursor,"platformType");
                    int applicationNameIndex= CursorUtil.getColumnIndexOrThrow(cursor,"applicationName");
                    int uniqueDeviceIdentifierIndex= CursorUtil.getColumnIndexOrThrow(cursor,"uniqueDeviceIdentifier");
                    int trackingSessionIdIndex= CursorUtil.getColumnIndexOrThrow(cursor,"trackingSessionId");
                    int eventDataPayloadIndex= CursorUtil.getColumnIndexOrThrow(cursor,"eventDataPayload");
                    int serviceProviderInfoIndex= CursorUtil.getColumnIndexOrThrow(cursor,"serviceProviderInfo");
                    int eventTimestampIndex= CursorUtil.getColumnIndexOrThrow(cursor,"eventTimestamp");
                    int customField1Index= CursorUtil.getColumnIndexOrThrow(cursor,"customField1");
                    int customField2Index= CursorUtil.getColumnIndexOrThrow(cursor,"customField2");
                    int customField3Index= CursorUtil.getColumnIndexOrThrow(cursor,"customField3");
                    int customField4Index= CursorUtil.getColumnIndexOrThrow(cursor,"customField4");
                    int customField5Index= CursorUtil.getColumnIndexOrThrow(cursor,"customField5");
                    int customField6Index= CursorUtil.getColumnIndexOrThrow(cursor,"customField6");
                    // Sized from the row count so the list does not need to grow while rows are
                    // added.
                    ArrayList<TrackerDataEntity> list = new ArrayList(cursor.getCount());

                    while(true) {
                        // moveToNext returns false after the last row, or at once on an empty
                        // result, which then yields an empty list rather than null.
                        if (!cursor.moveToNext()) {
                            records = list;
                            break;
                        }

                        // recordId and accountUserId are read as primitive longs with no null
                        // check, matching the primitive fields they fill.
                        long recordId = cursor.getLong(recordIdIndex);
                        long accountUserId = cursor.getLong(accountUserIdIndex);
                        String applicationVersion;
                        // Each text column is tested with isNull first so a SQL NULL becomes a
                        // Java null; the same pattern repeats for every nullable string below.
                        if (!cursor.isNull(applicationVersionIndex)) {
                            applicationVersion = cursor.getString(applicationVersionIndex);
                        } else {
                            applicationVersion = null;
                        }

                        String countryRegion;
                        if (!cursor.isNull(countryRegionIndex)) {
                            countryRegion = cursor.getString(countryRegionIndex);
                        } else {
                            countryRegion = null;
                        }

                        String bundleIdentifier;
                        if (!cursor.isNull(bundleIdentifierIndex)) {
                            bundleIdentifier = cursor.getString(bundleIdentifierIndex);
                        } else {
                            bundleIdentifier = null;
                        }

                        String deviceAdvertisingId;
                        if (!cursor.isNull(deviceAdvertisingIdIndex)) {
                            deviceAdvertisingId = cursor.getString(deviceAdvertisingIdIndex);
                        } else {
                            deviceAdvertisingId = null;
                        }

                        String operatingSystemVersion;
                        if (!cursor.isNull(operatingSystemVersionIndex)) {
                            operatingSystemVersion = cursor.getString(operatingSystemVersionIndex);
                        } else {
                            operatingSystemVersion = null;
                        }

                        // platformType is likewise a primitive int read with no null check.
                        int platformType = cursor.getInt(platformTypeIndex);
                        String applicationName;
                        if (!cursor.isNull(applicationNameIndex)) {
                            applicationName = cursor.getString(applicationNameIndex);
                        } else {
                            applicationName = null;
                        }

                        String uniqueDeviceIdentifier;
                        if (!cursor.isNull(uniqueDeviceIdentifierIndex)) {
                            uniqueDeviceIdentifier = cursor.getString(uniqueDeviceIdentifierIndex);
                        } else {
                            uniqueDeviceIdentifier = null;
                        }

                        String trackingSessionId;
                        if (!cursor.isNull(trackingSessionIdIndex)) {
                            trackingSessionId = cursor.getString(trackingSessionIdIndex);
                        } else {
                            trackingSessionId = null;
                        }

                        String eventDataPayload;
                        if (!cursor.isNull(eventDataPayloadIndex)) {
                            eventDataPayload = cursor.getString(eventDataPayloadIndex);
                        } else {
                            eventDataPayload = null;
                        }

                        String serviceProviderInfo;
                        if (!cursor.isNull(serviceProviderInfoIndex)) {
                            serviceProviderInfo = cursor.getString(serviceProviderInfoIndex);
                        } else {
                            serviceProviderInfo = null;
                        }

                        // Kept as a boxed Long so a NULL timestamp stays null instead of turning
                        // into 0, matching the nullable value the insert adapter binds.
                        Long eventTimestamp;
                        if (!cursor.isNull(eventTimestampIndex)) {
                            eventTimestamp = cursor.getLong(eventTimestampIndex);
                        } else {
                            eventTimestamp = null;
                        }

                        String customField1;
                        if (!cursor.isNull(customField1Index)) {
                            customField1 = cursor.getString(customField1Index);
                        } else {
                            customField1 = null;
                        }

                        String customField2;
                        if (!cursor.isNull(customField2Index)) {
                            customField2 = cursor.getString(customField2Index);
                        } else {
                            customField2 = null;
                        }

                        String customField3;
                        if (!cursor.isNull(customField3Index)) {
                            customField3 = cursor.getString(customField3Index);
                        } else {
                            customField3 = null;
                        }

                        String customField4;
                        if (!cursor.isNull(customField4Index)) {
                            customField4 = cursor.getString(customField4Index);
                        } else {
                            customField4 = null;
                        }

                        String customField5;
                        if (!cursor.isNull(customField5Index)) {
                            customField5 = cursor.getString(customField5Index);
                        } else {
                            customField5 = null;
                        }

                        String customField6;
                        if (!cursor.isNull(customField6Index)) {
                            customField6 = cursor.getString(customField6Index);
                        } else {
                            customField6 = null;
                        }

                        // Arguments follow the TrackerDataEntity constructor order, which matches
                        // the column order the insert adapter binds.
                        list.add(new TrackerDataEntity(recordId, accountUserId, applicationVersion, countryRegion, bundleIdentifier, deviceAdvertisingId, operatingSystemVersion, platformType, applicationName, uniqueDeviceIdentifier, trackingSessionId, eventDataPayload, serviceProviderInfo, eventTimestamp, customField1, customField2, customField3, customField4, customField5, customField6));
                    }
                } finally {
                    // Runs even when a column lookup or read throws, so the cursor is closed and
                    // the pooled query returned on every path.
                    cursor.close();
                    this.query.release();
                }

                // records is set only at the loop's break, so reaching here means every row was
                // mapped.
                return records;
            }
            default:{
                // Same query setup, for statements whose answer is a single integer.
                Cursor cursor= DBUtil.query((RoomDatabase)this.dao.firebaseApp,this.query,false,null);
                try {
                    Integer value;
                    // Only column 0 of the first row is read: no rows or a NULL there gives null,
                    // while a first row holding 7 gives 7.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        value = cursor.getInt(0);
                    }else {
                        value = null;
                    }

                    return value;
                } finally {
                    cursor.close();
                    // Release happens after the return value is computed, so the returned Integer
                    // is unaffected by it.
                    this.query.release();
                }

            }
        }
    }
}
