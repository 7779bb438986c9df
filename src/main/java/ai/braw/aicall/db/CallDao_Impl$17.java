/*
 * Runs the shared statement from getPreparedStmtOfDeleteAllTranscript inside a transaction and
 * returns the number of rows that executeUpdateDelete reports as affected.
 */
package ai.braw.aicall.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class CallDao_Impl$17 implements Callable<Integer> {
    final CallDao_Impl dao;

    public CallDao_Impl$17(CallDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public Integer call() throws Exception {
        // The statement is acquired before the transaction opens and released in finally after it
        // ends. This hands the shared instance back even when the delete throws.
        SupportSQLiteStatement _stmt = CallDao_Impl.getPreparedStmtOfDeleteAllTranscript(dao).acquire();
        CallDao_Impl.getDb(dao).beginTransaction();
        try {
            int result = _stmt.executeUpdateDelete();
            CallDao_Impl.getDb(dao).setTransactionSuccessful();
            return result;
        } finally {
            CallDao_Impl.getDb(dao).endTransaction();
            CallDao_Impl.getPreparedStmtOfDeleteAllTranscript(dao).release(_stmt);
        }
    }
}
