/*
 * Flow whose collect behaviour depends on kind. Kind 0 collects the upstream through a
 * RoomEventCollector built from two strings. Any other kind hands the upstream, a second flow and
 * a transform to a combining call.
 */
package app.util;

import app.callbacks2.RoomEventCollector;
import flow.Flow;
import flow.FlowCollector;
import java.io.Serializable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CombinedFlow implements Flow {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Flow upstream;

    /**
     * The arguments are stored crosswise: item2 goes to arg1 and item1 goes to arg2.
     */
    public CombinedFlow(Flow f, Object item2, Serializable item1, int kind) {
        this.kind = kind;
        this.upstream = f;
        this.arg1 = item2;
        this.arg2 = item1;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
                // Kind 0 needs both args to be Strings, or the casts throw ClassCastException.
                Object collect = upstream.collect(new RoomEventCollector(1, collector, (String) arg1, (String) arg2), continuation);
                // The suspension marker is passed back unchanged so the caller can suspend. Any
                // finished result is reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                // combine the upstream with the second flow through the transform in arg2
                Flow[] flows = {upstream, (Flow) arg1};
                // arg2 must hold the transform and arg1 the second flow.
                op.c0_2 combineTransform = new op.c0_2((wm.o_2) arg2, null, 1);
                Object combined = jm.j_2.v(continuation, op.n0_2.a, combineTransform, collector, flows);
                // Same rule as kind 0: a suspension is passed through and completion becomes Unit.
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
        }
    }
}
