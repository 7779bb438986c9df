package app.util;

import ai.braw.common.model.TransLanModel;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders translation languages by their index (kind 8 of the shrinker-merged
 * app.callrecord.RecordComparator, moved here).
 */
public final class TransLanIndexComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((TransLanModel) obj).getIndex(), ((TransLanModel) obj2).getIndex());
    }
}
