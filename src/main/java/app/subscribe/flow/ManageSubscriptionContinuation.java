/*
 * Holds resumption state for the activity's suspend function fetchPhoneNumbers, and passes itself
 * back into that function when the coroutine resumes.
 */
package app.subscribe.flow;

import subscribe.ManageSubcriptionActivity;

public final class ManageSubscriptionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ManageSubcriptionActivity activity;
    public Object result;
    public int label;
    public final ManageSubcriptionActivity this$0;

    public ManageSubscriptionContinuation(ManageSubcriptionActivity manageSubcriptionActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = manageSubcriptionActivity;
    }

    @Override
    public final Object invokeSuspend(Object _result) {
        // Stores the resumption value and sets the sign bit of label, then passes this same object
        // back into fetchPhoneNumbers, which reads both from it.
        this.result = _result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPhoneNumbers(this);
    }
}
