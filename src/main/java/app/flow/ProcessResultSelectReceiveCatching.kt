/*
 * Wraps a select receive outcome in ChannelResult, replacing the CLOSED marker with ChannelClosed
 * carrying the channel's receive exception.
 */
package app.flow

object ProcessResultSelectReceiveCatching : Function3<BufferedChannel, Any?, Any?, Any?> {
    override fun invoke(channel: BufferedChannel, ignoredParam: Any?, clause: Any?) =
        ChannelResult(
            if (clause === ChannelConstants.CLOSED) ChannelClosed(channel.receiveException()) else clause
        )
}
