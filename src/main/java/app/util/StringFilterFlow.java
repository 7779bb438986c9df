package app.util;

/**
 * Wraps each collector in BooleanPrefFlow with key and a boolean default before collecting
 * upstream.
 */
public final class StringFilterFlow implements op.f_2 {
    public final op.f_2 $this_filter;
    public final String $key;
    public final boolean $defaultValue;

    public StringFilterFlow(op.f_2 flow2, String str, boolean z) {
        this.$this_filter = flow2;
        this.$key = str;
        this.$defaultValue = z;
    }

    @Override
    public final Object collect(op.g flowCollector, kotlin.coroutines.Continuation continuation) {
        Object obj;
        Object collect = this.$this_filter.collect(new BooleanPrefFlow(flowCollector, this.$key, this.$defaultValue), continuation);
        // The suspension marker is passed back so the caller suspends; a finished collect yields
        // Unit.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj = collect;
        } else {
            obj = kotlin.Unit.a;
        }
        return obj;
    }
}
