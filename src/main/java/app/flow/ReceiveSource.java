/*
 * Receive side of a channel: a non-suspending poll, a suspending receive, iteration, select
 * registration through a receive clause, and cancellation with a cause.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.jvm.internal.SuspendFunction;
import app.select.SelectClause;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.channels.ChannelIterator;

public interface ReceiveSource {
    Object poll();

    Object receive(SuspendFunction continuation);

    ChannelIterator iterator();

    Object registerSelect(SelectInstance select);

    SelectClause onReceiveClause();

    void cancel(CancellationException th);

}
