/*
 * Inserts one AICallTranscript in its own transaction and returns the row id from
 * insertAndReturnId. setTransactionSuccessful runs only after the insert returns, so an exception
 * skips it and endTransaction rolls back. The id reaches the caller only after finally has ended
 * the transaction.
 */
package ai.braw.aicall.db;

import ai.braw.common.base.speech.AICallTranscript;

import java.util.concurrent.Callable;

class CallDao_Impl$11 implements Callable<Long> {
    final CallDao_Impl dao;
    final AICallTranscript callTranscript;

    public CallDao_Impl$11(CallDao_Impl dao, AICallTranscript callTranscript) {
        this.dao = dao;
        this.callTranscript = callTranscript;
    }

    @Override
    public Long call() throws Exception {
        CallDao_Impl.getDb(dao).beginTransaction();
        try {
            long result = CallDao_Impl.getInsertionAdapterOfAICallTranscript(dao).insertAndReturnId(callTranscript);
            CallDao_Impl.getDb(dao).setTransactionSuccessful();
            return result;
        } finally {
            CallDao_Impl.getDb(dao).endTransaction();
        }
    }
}
