/*
 * Wraps an upstream Flow so that every collection hands the downstream collector to an
 * IntPreferenceFlow built with tag and size, and collects the upstream into that wrapper instead.
 */
package app.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChunkedFlow implements Flow {
    public final Flow upstream;
    public final String tag;
    public final int size;

    public ChunkedFlow(Flow flow, String tag, int size) {
        this.upstream = flow;
        this.tag = tag;
        this.size = size;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.upstream.collect(new IntPreferenceFlow(flowCollector, this.tag, this.size), continuation);
        // The suspension marker is passed back unchanged so the caller suspends and resumes later;
        // any other result means the upstream finished, so Unit is returned.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
