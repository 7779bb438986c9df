/*
 * Inserts one AICallRecord inside a transaction and returns the row id from insertAndReturnId.
 * Success is marked only after the insert returns. If it throws, endTransaction in finally runs
 * without that mark and rolls the insert back.
 */
package ai.braw.aicall.db;

import java.util.concurrent.Callable;

class CallDao_Impl$10 implements Callable<Long> {
    final CallDao_Impl dao;
    final AICallRecord callRecord;

    public CallDao_Impl$10(CallDao_Impl dao, AICallRecord callRecord) {
        this.dao = dao;
        this.callRecord = callRecord;
    }

    @Override
    public Long call() throws Exception {
        CallDao_Impl.getDb(dao).beginTransaction();
        try {
            long result = CallDao_Impl.getInsertionAdapterOfAICallRecord(dao).insertAndReturnId(callRecord);
            CallDao_Impl.getDb(dao).setTransactionSuccessful();
            return result;
        } finally {
            CallDao_Impl.getDb(dao).endTransaction();
        }
    }
}
