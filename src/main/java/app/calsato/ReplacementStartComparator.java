package app.calsato;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders phone replacements by range start, last first (kind 6 of the shrinker-merged
 * app.callrecord.RecordComparator, moved here).
 */
public final class ReplacementStartComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
                // Descending by range start.
                return ComparisonsKt.compareValues(((PhoneReplacement) obj2).range.getStart(), ((PhoneReplacement) obj).range.getStart());
    }
}
