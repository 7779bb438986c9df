package app.ble.callbacks;

import ai.braw.common.model.NumberDetailInfoModel;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders number details by gTime (kind 7 of the shrinker-merged
 * app.callrecord.RecordComparator, moved here).
 */
public final class NumberGTimeComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((NumberDetailInfoModel) obj).getGTime(), ((NumberDetailInfoModel) obj2).getGTime());
    }
}
