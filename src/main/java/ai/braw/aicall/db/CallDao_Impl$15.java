/*
 * Updates one AICallRecord in a transaction and returns the count from the update adapter's
 * handle, which is 0 when no row changed. A throw before setTransactionSuccessful leaves
 * endTransaction to roll back.
 */
package ai.braw.aicall.db;

import java.util.concurrent.Callable;

class CallDao_Impl$15 implements Callable<Integer> {
    final CallDao_Impl dao;
    final AICallRecord item;

    public CallDao_Impl$15(CallDao_Impl dao, AICallRecord item) {
        this.dao = dao;
        this.item = item;
    }

    @Override
    public Integer call() throws Exception {
        CallDao_Impl.getDb(dao).beginTransaction();
        try {
            int count = CallDao_Impl.getUpdateAdapterOfAICallRecord(dao).handle(item);
            CallDao_Impl.getDb(dao).setTransactionSuccessful();
            return count;
        } finally {
            CallDao_Impl.getDb(dao).endTransaction();
        }
    }
}
