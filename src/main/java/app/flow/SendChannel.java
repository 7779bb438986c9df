/*
 * Send side of a channel: immediate or suspending send, close with an optional cause, an emptiness
 * check and a close handler.
 */
package app.flow;

import app.calsato.ResumeCallback;
import kotlin.coroutines.Continuation;

public interface SendChannel {
    public Object trySend(Object e);

    public Object send(Object e, Continuation continuation);

    public boolean close(Throwable th);

    public boolean isEmpty();

    public void invokeOnClose(ResumeCallback handler);
}
