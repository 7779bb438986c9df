/*
 * Holds the suspended state of one select call: the value it was resumed with, a label, and the
 * SelectImpl it belongs to.
 */
package app.select;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectContinuation extends c_2 {
    public SelectImpl owner;
    public Object result;
    public int label;
    public final SelectImpl selectImpl;

    public SelectContinuation(SelectImpl selectImpl, e_2 continuation) {
        super(continuation);
        this.selectImpl = selectImpl;
    }

    /**
     * On resumption, stores the result and sets label's top bit, then re-enters doSelect with this
     * same object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.selectImpl.doSelect(this);
    }
}
