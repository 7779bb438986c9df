/*
 * Wraps an upstream Flow so that every collection hands the downstream collector to a
 * FloatPreferenceFlow built with tag and interval, and collects the upstream into that wrapper
 * instead.
 */
package app.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelayedFlow implements Flow {
    public final Flow upstream;
    public final String tag;
    public final float interval;

    public DelayedFlow(Flow flow, String tag, float interval) {
        this.upstream = flow;
        this.tag = tag;
        this.interval = interval;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.upstream.collect(new FloatPreferenceFlow(flowCollector, this.tag, this.interval), continuation);
        // The suspension marker is returned as is so the caller suspends. Otherwise the upstream
        // collection has completed and Unit is returned.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
