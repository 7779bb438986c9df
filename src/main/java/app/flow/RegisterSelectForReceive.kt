/*
 * Registers a select's receive on a BufferedChannel. It claims the next receive cell from
 * receiversCounter, moves to that cell's segment and tries to update the cell with the select. A
 * closed channel or an immediately received value is written to the select's result. FAILED lets a
 * SelectCancellation attach cancellation to that cell.
 */
package app.flow

import app.coroutines.SelectCancellation
import app.select.SelectImpl

object RegisterSelectForReceive : Function3<BufferedChannel, Any?, Any?, Unit> {
    override fun invoke(channel: BufferedChannel, select: Any?, ignoredParam: Any?) {
        var segm = BufferedChannel.receiveSegment.get(channel) as Segment
        while (true) {
            if (channel.isClosedForReceive) {
                (select as SelectImpl).result = ChannelConstants.CLOSED
                return
            }
            val r: Long = BufferedChannel.receiversCounter.getAndIncrement(channel)
            // For example, with SEGMENT_SIZE 32, counter value 70 maps to segment 2, cell 6.
            val id = r / (ChannelConstants.SEGMENT_SIZE.toLong())
            val i = (r % (ChannelConstants.SEGMENT_SIZE.toLong())).toInt()
            if (segm.id != id) {
                // If findSegment returns null, the loop claims a new counter value instead of
                // retrying the same cell.
                segm = channel.findSegment(id, segm) ?: continue
            }
            val result = channel.updateCellReceive(segm, i, r, select)
            if (result === ChannelConstants.FAILED) {
                if (select is SelectCancellation) {
                    select.onCancelled(segm, i)
                }
                return
            } else if (result === ChannelConstants.RETRY) {
                // tryRemove is attempted only when the sender count has already passed this cell's
                // counter value.
                if (r < channel.sendersCounter()) segm.tryRemove()
                continue
            } else if (result === ChannelConstants.NO_RESULT) {
                error("unexpected")
            }
            segm.tryRemove()
            (select as SelectImpl).result = result
            return
        }
    }
}
