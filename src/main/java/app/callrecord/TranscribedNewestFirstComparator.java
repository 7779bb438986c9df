package app.callrecord;

import ai.braw.aicall.model.TranscribedDataModel;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders transcribed call records newest first by their record time, for the transcript list
 * (kind 0 of the shrinker-merged RecordComparator, moved here).
 */
public final class TranscribedNewestFirstComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, so the newest timestamp comes first.
        return ComparisonsKt.compareValues(((TranscribedDataModel) obj2).getRecordTimestamp(), ((TranscribedDataModel) obj).getRecordTimestamp());
    }
}
