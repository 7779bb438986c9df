/*
 * Wraps an upstream flow so each collection runs through a DoublePrefFlow built from the
 * downstream collector, the key and the threshold.
 */
package app.util;

public final class DoubleFilterFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow $this_filter;
    public final String $key;
    public final double $threshold;

    public DoubleFilterFlow(kotlinx.coroutines.flow.Flow flow2, String str, double d) {
        this.$this_filter = flow2;
        this.$key = str;
        this.$threshold = d;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        Object obj;
        Object collect = this.$this_filter.collect(new DoublePrefFlow(flowCollector, this.$key, this.$threshold), continuation);
        // If the upstream collect suspends, COROUTINE_SUSPENDED is passed back unchanged so the
        // caller suspends too; any other return means collection finished, and Unit is returned.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj = collect;
        } else {
            obj = kotlin.Unit.INSTANCE;
        }
        return obj;
    }
}
