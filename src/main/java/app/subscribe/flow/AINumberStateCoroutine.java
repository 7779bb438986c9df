/*
 * Continuation for the static AINumberSubcriptionActivity.loadPriceInfo. On resume it keeps the
 * delivered result and passes itself back into loadPriceInfo with the same activity, so the price
 * load continues from where it suspended.
 */
package app.subscribe.flow;

import subscribe.AINumberSubcriptionActivity;

public final class AINumberStateCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    /**
     * Slots kept for use between suspensions. This class only declares them.
     */
    public AINumberSubcriptionActivity savedActivity;
    public String cachedId;
    public String cachedName;
    public Object result;
    public final AINumberSubcriptionActivity activity;

    public AINumberStateCoroutine(AINumberSubcriptionActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        return AINumberSubcriptionActivity.loadPriceInfo(activity, this);
    }
}
