/*
 * Keeps the state of CallController.downloadVoicemail while it is suspended, with flow, service,
 * timestamp and store carrying values across the suspension. invokeSuspend records the outcome,
 * sets the top bit of labelState, and calls downloadVoicemail again with itself.
 */
package app.callflow;

import storage.CallStore;

public final class SuspendCallContinuation extends pm.c_2 {
    public wm.n flow;
    public int labelState;
    public final CallController owner;
    public Object result;
    public CallController service;
    public long timestamp;
    public CallStore store;

    public SuspendCallContinuation(CallController callController, nm.e_2 continuation) {
        super(continuation);
        this.owner = callController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.downloadVoicemail(0L, null, null, this);
    }
}
