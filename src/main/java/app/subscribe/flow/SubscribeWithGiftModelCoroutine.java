/*
 * Continuation for the static SubscribeWithGiftViewModel.loadData. Each resume keeps the incoming
 * value in result and re-enters loadData with the captured view model and itself. It returns
 * loadData's answer, which may be the suspended marker.
 */
package app.subscribe.flow;

import subscribe.SubscribeWithGiftViewModel;

public final class SubscribeWithGiftModelCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SubscribeWithGiftViewModel savedModel;
    public Object result;
    public int label;
    public final SubscribeWithGiftViewModel model;

    public SubscribeWithGiftModelCoroutine(SubscribeWithGiftViewModel model, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        return SubscribeWithGiftViewModel.loadData(model, this);
    }
}
