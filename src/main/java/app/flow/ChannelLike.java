/*
 * A type that is both a coroutine scope and a SendChannel.
 */
package app.flow;

import kotlinx.coroutines.CoroutineScope;

public interface ChannelLike extends CoroutineScope, SendChannel {
}
