/*
 * Inserts one AICallNote, held in the field callTranscript, within a transaction and returns its
 * row id. If the insert throws, success is never marked, and endTransaction in finally rolls the
 * transaction back.
 */
package ai.braw.aicall.db;

import java.util.concurrent.Callable;

class CallDao_Impl$12 implements Callable<Long> {
    final CallDao_Impl dao;
    final AICallNote callTranscript;

    public CallDao_Impl$12(CallDao_Impl dao, AICallNote callTranscript) {
        this.dao = dao;
        this.callTranscript = callTranscript;
    }

    @Override
    public Long call() throws Exception {
        CallDao_Impl.getDb(dao).beginTransaction();
        try {
            long result = CallDao_Impl.getInsertionAdapterOfAICallNote(dao).insertAndReturnId(callTranscript);
            CallDao_Impl.getDb(dao).setTransactionSuccessful();
            return result;
        } finally {
            CallDao_Impl.getDb(dao).endTransaction();
        }
    }
}
