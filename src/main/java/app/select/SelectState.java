/*
 * Pairs a result slot with a state that starts as SelectSentinels.unset.
 */
package app.select;

import app.function.Completion;

public final class SelectState {
    public Object result;
    public final SelectInstance state = SelectSentinels.unset;

    public SelectState(LongValue longValue, Completion completion) {
    }
}
