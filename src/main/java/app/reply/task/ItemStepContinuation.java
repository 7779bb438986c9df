/*
 * Continuation frame for SettingNavigator.removeBlockNumbers. On resume it stores the delivered
 * value in result, sets the top bit of state, and re-enters that method with this frame and a null
 * first argument.
 */
package app.reply.task;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemStepContinuation extends ContinuationImpl {
    public List items;
    public final SettingNavigator owner;
    public Object result;
    public int state;

    public ItemStepContinuation(SettingNavigator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        state |= Integer.MIN_VALUE;
        return owner.removeBlockNumbers(null, this);
    }
}
