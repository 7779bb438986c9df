/*
 * Continuation behind the static SubscribeVideoCallPageActivity.loadData. Every resume stores the
 * result and hands the captured activity and this continuation back to loadData. It returns
 * loadData's result, which may be the suspended marker.
 */
package app.subscribe.flow;

import subscribe.SubscribeVideoCallPageActivity;

public final class VideoCallSuspendCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SubscribeVideoCallPageActivity savedActivity;
    public Object result;
    public int label;
    public final SubscribeVideoCallPageActivity activity;

    public VideoCallSuspendCoroutine(SubscribeVideoCallPageActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        return SubscribeVideoCallPageActivity.loadData(activity, this);
    }
}
