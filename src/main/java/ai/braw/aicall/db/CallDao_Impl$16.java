/*
 * Updates one AICallTranscript through the update adapter inside a transaction and returns
 * Unit.INSTANCE. The count from handle is dropped, so callers cannot tell whether any row changed.
 * Success is marked only after handle returns; otherwise endTransaction rolls back.
 */
package ai.braw.aicall.db;

import ai.braw.common.base.speech.AICallTranscript;

import java.util.concurrent.Callable;

import kotlin.Unit;
class CallDao_Impl$16 implements Callable<Unit> {
    final CallDao_Impl dao;
    final AICallTranscript callTranscript;

    public CallDao_Impl$16(CallDao_Impl dao, AICallTranscript callTranscript) {
        this.dao = dao;
        this.callTranscript = callTranscript;
    }

    @Override
    public Unit call() throws Exception {
        CallDao_Impl.getDb(dao).beginTransaction();
        try {
            CallDao_Impl.getUpdateAdapterOfAICallTranscript(dao).handle(callTranscript);
            CallDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            CallDao_Impl.getDb(dao).endTransaction();
        }
    }
}
