/*
 * Continuation through which ChatHelper.querySmsGateway resumes. Besides the usual state and
 * result, it carries a list and a map.
 */
package app.chat;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapLoadContinuation extends ContinuationImpl {
    public final /* synthetic */ ChatHelper this$0;

    public int state;
    public Object result;
    public List list;
    public HashMap map;

    public MapLoadContinuation(ChatHelper chatHelper, Continuation c) {
        super(c);
        this.this$0 = chatHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption through the sign bit before re-entering querySmsGateway.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.querySmsGateway(null, null, this);
    }
}
