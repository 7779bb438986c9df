/*
 * Builds shared and state flows and provides the helpers they use: three sentinel symbols,
 * argument checks for buffer sizes, optional wrapping in a ChannelFlow, and ring-buffer slot
 * writes.
 */
package flow;

import app.coroutines.ChannelFlow;
import app.coroutines.NullSurrogate;
import app.flow.BufferOverflow;
import coroutines.SuspendTransform;
import symbols.Symbol;
import unnamed.CommonUtilsKt;

public abstract class SharedFlowKt {
    public static final Symbol NO_VALUE;
    public static final Symbol NONE;
    public static final Symbol PENDING;

    static {
        NO_VALUE = new Symbol("NO_VALUE", 8, 0);
        NONE = new Symbol("NONE", 8, 0);
        PENDING = new Symbol("PENDING", 8, 0);
    }

    /**
     * Negative sizes are rejected. A strategy other than SUSPEND is also rejected when both sizes
     * are zero, since no buffer then exists to overflow. Example: replay 1 and extraBufferCapacity
     * 2 give a capacity of 3.
     */
    public static final SharedFlowImpl createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow bufferOverflow) {
        if (replay < 0) {
            throw new IllegalArgumentException(CommonUtilsKt.concatInt("replay cannot be negative, but was ", replay).toString());
        }
        if (extraBufferCapacity < 0) {
            throw new IllegalArgumentException(CommonUtilsKt.concatInt("extraBufferCapacity cannot be negative, but was ", extraBufferCapacity).toString());
        }
        if (replay <= 0 && extraBufferCapacity <= 0 && bufferOverflow != BufferOverflow.SUSPEND) {
            throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + bufferOverflow).toString());
        }
        int bufferCapacity = replay + extraBufferCapacity;
        // an overflowing sum falls back to an unbounded buffer
        if (bufferCapacity < 0) {
            // Example: replay 1 plus Integer.MAX_VALUE wraps to a negative sum and becomes
            // Integer.MAX_VALUE.
            bufferCapacity = Integer.MAX_VALUE;
        }
        return new SharedFlowImpl(replay, bufferCapacity, bufferOverflow);
    }

    /**
     * Each set bit of defaultsMask replaces one argument with its default: bit 1 sets replay to 0,
     * bit 2 sets extraBufferCapacity to 0, and bit 4 sets SUSPEND. Example: mask 6 keeps the given
     * replay and uses 0 and SUSPEND.
     */
    public static SharedFlowImpl createSharedFlow$default(int replay, int extraBufferCapacity, BufferOverflow bufferOverflow, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            replay = 0;
        }
        if ((defaultsMask & 2) != 0) {
            extraBufferCapacity = 0;
        }
        if ((defaultsMask & 4) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        return createSharedFlow(replay, extraBufferCapacity, bufferOverflow);
    }

    public static final StateFlowImpl createStateFlow(Object obj) {
        // A null initial value is stored as NullSurrogate.NULL, so the state flow never holds a
        // raw null.
        if (obj == null) {
            obj = NullSurrogate.NULL;
        }
        return new StateFlowImpl(obj);
    }

    public static final BufferedFlow wrapIfBuffered(SharedFlow sharedFlow, SuspendTransform suspendTransform, int capacity, BufferOverflow bufferOverflow) {
        // The flow is returned unchanged only for capacity 0 or -3 with SUSPEND. Any other
        // capacity or strategy wraps it in a ChannelFlow.
        if ((capacity != 0 && capacity != -3) || bufferOverflow != BufferOverflow.SUSPEND) {
            return new ChannelFlow(capacity, suspendTransform, bufferOverflow, sharedFlow);
        }
        return sharedFlow;
    }

    public static final void setBufferSlot(Object[] buffer, long index, Object value) {
        // Masking with length − 1 wraps the index onto the array, and it equals index modulo
        // length only when length is a power of two. Example: index 9 in an array of 8 lands in
        // slot 1.
        buffer[((int) index) & (buffer.length - 1)] = value;
    }
}
