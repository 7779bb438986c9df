/*
 * Holds resumption state for the activity's suspend function loadUpgradeConfig, and passes itself
 * back into that function when the coroutine resumes.
 */
package app.subscribe.flow;

import subscribe.ManageSubcriptionActivity;

public final class ManageSubscriptionStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public ManageSubcriptionActivity activity;
    /**
     * planId, priceText, productId and activity are never written in this class; they are slots
     * that loadUpgradeConfig can fill through this object.
     */
    public String planId;
    public String priceText;
    public String productId;
    public Object result;
    public final ManageSubcriptionActivity this$0;

    public ManageSubscriptionStateContinuation(ManageSubcriptionActivity manageSubcriptionActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = manageSubcriptionActivity;
    }

    @Override
    public final Object invokeSuspend(Object _result) {
        // Stores the resumption value and sets label's sign bit, then passes this same object back
        // into loadUpgradeConfig.
        this.result = _result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadUpgradeConfig(this);
    }
}
