@file:JvmName("SendChannels")

package app.flow

import kotlinx.coroutines.channels.SendChannel

/**
 * kotlinx.coroutines SendChannel.trySend for Java callers (its JVM name is mangled, Java can't call
 * it): sends without suspending and tells whether the send failed (buffer full or channel closed).
 */
fun trySendFailed(channel: SendChannel<Any?>, value: Any?): Boolean = channel.trySend(value).isFailure
