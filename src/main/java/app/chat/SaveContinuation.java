/*
 * Continuation for ChatHelper.sendImageMessages, carrying several untyped fields besides its flags
 * and resumed result.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public final /* synthetic */ ChatHelper this$0;

    public int state;
    public Object result;
    public Object input;
    public Object cache;
    public Object user;
    public Object session;
    public Object repository;
    public Object data;
    public int label;

    public SaveContinuation(ChatHelper chatHelper, Continuation c) {
        super(c);
        this.this$0 = chatHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Both state and label exist, but only label receives the sign bit that marks the resumed
        // call before sendImageMessages is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendImageMessages(null, null, null, this);
    }
}
