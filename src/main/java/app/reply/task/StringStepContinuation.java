/*
 * Continuation frame for SettingNavigator.addBlockNumber. On resume it keeps the delivered value
 * in result, sets the top bit of state, and calls that method again with this frame and a null
 * first argument.
 */
package app.reply.task;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringStepContinuation extends ContinuationImpl {
    public String text;
    public final SettingNavigator owner;
    public Object result;
    public int state;

    public StringStepContinuation(SettingNavigator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        state |= Integer.MIN_VALUE;
        return owner.addBlockNumber(null, this);
    }
}
