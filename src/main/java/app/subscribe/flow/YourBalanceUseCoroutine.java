/*
 * Continuation for YourBalanceUseViewModel.httpRequest. On resume it saves the result and calls
 * httpRequest on the captured view model with a null first argument and itself, so the request
 * continues after suspending.
 */
package app.subscribe.flow;

import subscribe.YourBalanceUseViewModel;

public final class YourBalanceUseCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public YourBalanceUseViewModel savedModel;
    public Object result;
    public int label;
    public final YourBalanceUseViewModel model;

    public YourBalanceUseCoroutine(YourBalanceUseViewModel model, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        return model.httpRequest(null, this);
    }
}
