/*
 * Gives Room one of four DELETE statements on event_tracking_records, picked by queryType at
 * construction: 0 removes a window of rows in ascending recordId order, 1 removes rows whose
 * eventTimestamp is below a bound, 2 clears the table, and any other value removes one row by
 * recordId.
 */
package app.messaging;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EventRecordDeleteStatement extends SharedSQLiteStatement {
    // Selects which DELETE statement createQuery() returns
    public final int queryType;

    public  EventRecordDeleteStatement( RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;

    }

    @Override
    public final String createQuery() {
        switch(this.queryType){
            case 0:{
                // Parameters bind in order, first the LIMIT row count and then the OFFSET; for
                // example 50 and 100 delete the 101st through 150th records by recordId.
                return "DELETE FROM event_tracking_records WHERE recordId IN (SELECT recordId FROM event_tracking_records ORDER BY recordId ASC LIMIT ? OFFSET ?)";
            }
            case 1:{
                return "DELETE FROM event_tracking_records WHERE eventTimestamp < ?";
            }
            case 2:{
                return "DELETE FROM event_tracking_records";
            }
            default:{
                return "DELETE FROM event_tracking_records WHERE recordId = ?";
            }

        }
    }
}
