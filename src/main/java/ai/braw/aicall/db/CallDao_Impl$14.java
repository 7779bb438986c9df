/*
 * Deletes one AICallNote, held in the field users, inside a transaction and yields Unit.INSTANCE
 * rather than a row count. Success is marked only after handle returns; otherwise endTransaction
 * rolls back.
 */
package ai.braw.aicall.db;

import java.util.concurrent.Callable;

import kotlin.Unit;
class CallDao_Impl$14 implements Callable<Unit> {
    final CallDao_Impl dao;
    final AICallNote users;

    public CallDao_Impl$14(CallDao_Impl dao, AICallNote users) {
        this.dao = dao;
        this.users = users;
    }

    @Override
    public Unit call() throws Exception {
        CallDao_Impl.getDb(dao).beginTransaction();
        try {
            CallDao_Impl.getDeletionAdapterOfAICallNote(dao).handle(users);
            CallDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            CallDao_Impl.getDb(dao).endTransaction();
        }
    }
}
