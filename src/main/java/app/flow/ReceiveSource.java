package app.flow;

import java.util.concurrent.CancellationException;

import app.coroutines.SuspendFunction;
import app.select.SelectClause;
import selection.SelectInstance;

/**
 * Receiving side of a channel: poll, suspending receive, iteration, select and cancel.
 */
public interface ReceiveSource {
    Object poll();

    Object receive(SuspendFunction continuation);

    ChannelIterator iterator();

    Object registerSelect(SelectInstance select);

    SelectClause onReceiveClause();

    void cancel(CancellationException th);

}
