/*
 * Continuation that resumes SubscribeWithGiftViewModel.loadProducts. It saves the result and calls
 * loadProducts on the captured view model with this continuation, so the product load continues
 * after a suspension.
 */
package app.subscribe.flow;

import subscribe.SubscribeWithGiftViewModel;

public final class SubscribeWithGiftStateCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    /**
     * Spare slots. This class only declares them.
     */
    public SubscribeWithGiftViewModel savedModel;
    public Object savedValue;
    public Object savedData;
    public Object savedItem;
    public Object result;
    public final SubscribeWithGiftViewModel model;

    public SubscribeWithGiftStateCoroutine(SubscribeWithGiftViewModel model, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        return model.loadProducts(this);
    }
}
