/*
 * Resume point for AppSessionKt.loadAssets: invokeSuspend records the resumed value, sets the top
 * bit of labelFlags and re-enters loadAssets with nulls plus this object, which also carries an
 * action field.
 */
package app.network3;

public final class ActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function0 action;
    public Object result;
    public int labelFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelFlags |= 0x80000000;
        return AppSessionKt.loadAssets(null, null, this);
    }

    public ActionContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
