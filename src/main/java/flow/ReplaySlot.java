/*
 * A collector slot for SharedFlowImpl that records the index its collector reads from, where -1
 * means free, together with an optional waiting continuation.
 */
package flow;

import app.coroutines.SlotAllocator;
import app.coroutines.SlotHolder;
import kotlin.coroutines.Continuation;
import drarevio.CancellableContinuation;

public final class ReplaySlot extends SlotAllocator {
    public long index = -1L;
    public CancellableContinuation waiter;

    @Override
    public final boolean allocateSlot(SlotHolder slotHolder) {
        SharedFlowImpl sharedFlowImpl = (SharedFlowImpl) slotHolder;
        // a non-negative index means the slot is already taken
        if (this.index >= 0) {
            return false;
        }
        long replayIndex = sharedFlowImpl.replayIndex;
        long minIndex = sharedFlowImpl.minCollectorIndex;
        // Allocation starts the collector at the flow's replayIndex and lowers minCollectorIndex
        // to it when needed, so the minimum never sits above an active collector.
        if (replayIndex < minIndex) {
            sharedFlowImpl.minCollectorIndex = replayIndex;
        }
        this.index = replayIndex;
        return true;
    }

    @Override
    public final Continuation[] releaseSlot(SlotHolder slotHolder) {
        SharedFlowImpl sharedFlowImpl = (SharedFlowImpl) slotHolder;
        long oldIndex = this.index;
        this.index = -1L;
        this.waiter = null;
        // The slot is reset first. The old index then goes to updateCollectorIndex, whose returned
        // continuations pass back to the caller.
        return sharedFlowImpl.updateCollectorIndex(oldIndex);
    }
}
