/*
 * Deletes one AICallRecord through the deletion adapter inside a transaction and returns
 * Unit.INSTANCE instead of the count from handle. An exception skips setTransactionSuccessful, so
 * endTransaction in finally rolls the delete back.
 */
package ai.braw.aicall.db;

import java.util.concurrent.Callable;

import kotlin.Unit;
class CallDao_Impl$13 implements Callable<Unit> {
    final CallDao_Impl dao;
    final AICallRecord record;

    public CallDao_Impl$13(CallDao_Impl dao, AICallRecord record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public Unit call() throws Exception {
        CallDao_Impl.getDb(dao).beginTransaction();
        try {
            CallDao_Impl.getDeletionAdapterOfAICallRecord(dao).handle(record);
            CallDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            CallDao_Impl.getDb(dao).endTransaction();
        }
    }
}
