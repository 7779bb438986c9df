/*
 * Turns an upstream flow into a Boolean flow: each collection feeds the upstream values to a
 * BooleanPrefFlow built from the downstream collector, the key and the default value.
 */
package app.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StringFilterFlow implements Flow<Boolean> {
    public final Flow $this_filter;
    public final String $key;
    public final boolean $defaultValue;

    public StringFilterFlow(Flow flow2, String str, boolean z) {
        this.$this_filter = flow2;
        this.$key = str;
        this.$defaultValue = z;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object collect(FlowCollector<? super Boolean> flowCollector, Continuation<? super Unit> continuation) {
        Object obj;
        // The raw cast lets the Boolean-typed collector be handed to BooleanPrefFlow.
        Object collect = this.$this_filter.collect(new BooleanPrefFlow((FlowCollector) flowCollector, this.$key, this.$defaultValue), continuation);
        // COROUTINE_SUSPENDED is handed back unchanged so the caller suspends; any other return
        // means the upstream finished, and Unit is returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj = collect;
        } else {
            obj = Unit.INSTANCE;
        }
        return obj;
    }
}
