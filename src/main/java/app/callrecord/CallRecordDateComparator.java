package app.callrecord;

import ai.braw.aicall.db.AICallRecord;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders call records newest first by their date, for the record list (kind 1 of the
 * shrinker-merged RecordComparator, moved here).
 */
public final class CallRecordDateComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
                // Descending by getData(), newest first.
                return ComparisonsKt.compareValues(((AICallRecord) obj2).getData(), ((AICallRecord) obj).getData());
    }
}
