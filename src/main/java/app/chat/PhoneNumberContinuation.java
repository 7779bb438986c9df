/*
 * Continuation that resumes ChatHelper.sendTextMessages. It holds an iterator, a PriNumInfo and
 * lists alongside the resume state.
 */
package app.chat;

import ai.braw.aichat.remote.model.PriNumInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PhoneNumberContinuation extends ContinuationImpl {
    public final /* synthetic */ ChatHelper this$0;

    public int label;
    public Object result;
    public int count;
    public List items;
    public Iterator it;
    public PriNumInfo priNum;
    public List allMatches;

    public PhoneNumberContinuation(ChatHelper chatHelper, Continuation c) {
        super(c);
        this.this$0 = chatHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here the resume flag lives in label, not state. Its sign bit is set before re-entering
        // sendTextMessages with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendTextMessages(null, null, null, this);
    }
}
