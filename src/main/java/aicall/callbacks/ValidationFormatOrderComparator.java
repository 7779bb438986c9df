package aicall.callbacks;

import ai.braw.common.model.InstInfoValidationFormat;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders the pre-call info validation formats by their order number (kind 2 of the
 * shrinker-merged app.callrecord.RecordComparator, moved here).
 */
public final class ValidationFormatOrderComparator implements Comparator<Object> {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((InstInfoValidationFormat) obj).getOrderNum(), ((InstInfoValidationFormat) obj2).getOrderNum());
    }
}
