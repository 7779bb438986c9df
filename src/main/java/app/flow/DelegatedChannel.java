/*
 * Channel that is also a job: it runs under the given parent job and forwards every send, receive,
 * select and iteration call to the wrapped delegate channel. Job lifecycle events are mapped onto
 * the delegate. Normal completion closes it, failure closes it with the cause, and cancellation
 * cancels it before cancelling this job. Only isClosed reports this object's own state instead of
 * the delegate's.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import app.calsato.ResumeCallback;
import app.select.SelectClause;
import app.coroutines.SuspendFunction;
import runtime.TextBindingAdapter;
import kotlin.coroutines.Continuation;
import coroutine.ParentJob;
import intrinsics.CoroutineSingletons;
import drarevio.AbstractChannel;
import drarevio.JobCancellationException;
import selection.SelectInstance;

public final class DelegatedChannel extends AbstractChannel implements ChannelLike, DuplexChannel {
    public final DuplexChannel delegate;

    public DelegatedChannel(ParentJob parentJob, SerialDescriptorBase delegate) {
        super(parentJob, true);
        this.delegate = delegate;
    }

    @Override
    public final void onSendResult(Object res) {
        delegate.close(null);
    }

    @Override
    public final void handleFailure(Throwable th, boolean z) {
        // When the delegate accepts the close, the failure goes no further. Otherwise, unless z is
        // true, it is reported as an exception through this channel's scope.
        if (delegate.close(th) || z) {
            return;
        }
        TextBindingAdapter.reportException(this.scope, th);
    }

    @Override
    public final void cancelInternal(CancellationException th) {
        // The delegate is cancelled with the same cause before this job's own cancellation runs.
        DuplexChannel sendChannel = delegate;
        sendChannel.cancel(th);
        cancelImpl(th);
    }

    @Override
    public final void cancel(CancellationException cause) {
        if (isCompleted()) {
            return;
        }
        // Cancel does nothing once completed. A null cause becomes a JobCancellationException
        // naming this job, so cancelInternal always receives a non-null cause.
        if (cause == null) {
            cause = new JobCancellationException(getJob(), null, this);
        }
        cancelInternal(cause);
    }

    @Override
    public final Object trySend(Object obj) {
        return delegate.trySend(obj);
    }

    @Override
    public final Object send(Object obj, Continuation continuation) {
        return delegate.send(obj, continuation);
    }

    @Override
    public final boolean isClosed() {
        return super.isClosed();
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final boolean close(Throwable th) {
        return delegate.close(th);
    }

    @Override
    public final void invokeOnClose(ResumeCallback resumeCallback) {
        delegate.invokeOnClose(resumeCallback);
    }

    @Override
    public final Object poll() {
        return delegate.poll();
    }

    @Override
    public final Object receive(SuspendFunction continuation) {
        Object receive = delegate.receive(continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return receive;
    }

    @Override
    public final Object registerSelect(SelectInstance select) {
        return delegate.registerSelect(select);
    }

    @Override
    public final SelectClause onReceiveClause() {
        return delegate.onReceiveClause();
    }

    @Override
    public final ChannelIterator iterator() {
        return delegate.iterator();
    }
}
