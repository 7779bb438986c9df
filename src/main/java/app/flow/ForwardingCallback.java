/*
 * Turns an EventListener callback into a resumption of a waiting CancellableContinuation, passing
 * the event source and code straight through.
 */
package app.flow;

import events.EventSource;
import drarevio.CancellableContinuation;
import drarevio.EventListener;

public final class ForwardingCallback implements EventListener {
    public final CancellableContinuation listener;

    public ForwardingCallback(CancellableContinuation callback) {
        this.listener = callback;
    }

    @Override
    public final void onEvent(EventSource source, int eventCode) {
        this.listener.resume(source, eventCode);
    }
}
