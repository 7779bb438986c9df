/*
 * Implements the chat group data access on a Room database. Each method hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller until the work finishes. The five writes run
 * inside a database transaction, and the three reads instead pass a cancellation signal so that
 * cancelling the coroutine can interrupt the query. The statement adapters and the shared
 * soft-delete statement are built once in the constructor and reused by every call.
 * deleteGroupById only sets deleteStatus to 1, and the two group reads keep rows with deleteStatus
 * 0, so a soft-deleted group stays in the table but is hidden from them.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableChatGroup;
import ai.braw.aichat.model.GroupUserids;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

public final class ChatGroupDao_Impl implements ChatGroupDao {
  /**
   * The one database that every adapter, statement and query in this class runs against and opens
   * transactions on.
   */
  private final RoomDatabase __db;

  /**
   * Turns a TableChatGroup into an INSERT OR REPLACE, so a row that clashes on a unique constraint
   * is removed and replaced by the new one rather than failing.
   */
  private final EntityInsertionAdapter<TableChatGroup> __insertionAdapterOfTableChatGroup;

  private final EntityDeletionOrUpdateAdapter<TableChatGroup> __deletionAdapterOfTableChatGroup;

  private final EntityDeletionOrUpdateAdapter<TableChatGroup> __updateAdapterOfTableChatGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupById;

  public ChatGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableChatGroup = new EntityInsertionAdapter<TableChatGroup>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) binds NULL for the id when the entity's id is 0, so a new entity is
        // inserted without an explicit id. For example, id 0 becomes NULL and id 7 stays 7.
        return "INSERT OR REPLACE INTO `chat_groups` (`id`,`groupId`,`groupName`,`groupType`,`groupAvatarUrl`,`creationTimestamp`,`ownerUserId`,`deleteStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TableChatGroup entity) {
        // Bind indexes 1 to 8 follow the column list in the INSERT text, so reordering either one
        // without the other puts values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        // The nullable text fields get bindNull, because bindString does not accept a null value.
        if (entity.getGroupName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGroupName());
        }
        statement.bindLong(4, entity.getGroupType());
        if (entity.getGroupAvatarUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGroupAvatarUrl());
        }
        statement.bindLong(6, entity.getCreationTimestamp());
        if (entity.getOwnerUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOwnerUserId());
        }
        statement.bindLong(8, entity.getDeleteStatus());
      }
    };
    this.__deletionAdapterOfTableChatGroup = new EntityDeletionOrUpdateAdapter<TableChatGroup>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row is matched by id alone, so the other fields of the passed entity play no part in
        // which row is deleted.
        return "DELETE FROM `chat_groups` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TableChatGroup entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTableChatGroup = new EntityDeletionOrUpdateAdapter<TableChatGroup>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nine placeholders: eight SET values plus the WHERE id. Since the entity's id is bound
        // both as the new id and as the key, the update can't move a row to another id. If no row
        // has that id, nothing changes.
        return "UPDATE OR ABORT `chat_groups` SET `id` = ?,`groupId` = ?,`groupName` = ?,`groupType` = ?,`groupAvatarUrl` = ?,`creationTimestamp` = ?,`ownerUserId` = ?,`deleteStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TableChatGroup entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        if (entity.getGroupName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGroupName());
        }
        statement.bindLong(4, entity.getGroupType());
        if (entity.getGroupAvatarUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGroupAvatarUrl());
        }
        statement.bindLong(6, entity.getCreationTimestamp());
        if (entity.getOwnerUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOwnerUserId());
        }
        statement.bindLong(8, entity.getDeleteStatus());
        // The ninth binding is the id again, this time for the WHERE clause.
        statement.bindLong(9, entity.getId());
      }
    };
    // A SharedSQLiteStatement is compiled once and lent out through acquire/release, so repeated
    // soft deletes reuse the same compiled statement.
    this.__preparedStmtOfDeleteGroupById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft delete keyed on groupId, not on the row id. It marks every row with that groupId as
        // deleted, and the later reads that filter deleteStatus = 0 no longer return them.
        final String _query = "UPDATE chat_groups SET deleteStatus = 1 WHERE groupId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertGroup(final TableChatGroup group, final Continuation<? super Long> $completion) {
    // The true argument marks the work as a transaction. The caller's coroutine resumes with the
    // returned id once call() completes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the row id of the inserted row, which is how a caller learns
          // the id SQLite picked when the entity's id was 0.
          final Long _result = __insertionAdapterOfTableChatGroup.insertAndReturnId(group);
          // The transaction is only committed if setTransactionSuccessful runs before
          // endTransaction. If the insert throws, the finally block ends the transaction without
          // it and the insert rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateGroup(final TableChatGroup group, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows it changed, but that count is dropped, so a caller
          // can't tell whether any row matched the id.
          __updateAdapterOfTableChatGroup.handle(group);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteGroup(final TableChatGroup group, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with the update, the count of deleted rows is dropped, so deleting an entity that
          // isn't stored finishes without error.
          __deletionAdapterOfTableChatGroup.handle(group);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteGroupById(final long groupId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is borrowed and bound before the transaction begins. The release in
        // finally hands it back for reuse even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, groupId);
        __db.beginTransaction();
        try {
          // The number of rows marked is ignored, so an unknown groupId completes quietly.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteGroupById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllGroups(final Continuation<? super List<TableChatGroup>> $completion) {
    // Only rows that are not soft-deleted are returned.
    final String _sql = "SELECT * FROM chat_groups where deleteStatus = 0";
    // The 0 is the count of bind arguments. The pooled query object must be released after use,
    // which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room abort the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    // False means no transaction: a plain read runs without one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TableChatGroup>>() {
      @Override
      @NonNull
      public List<TableChatGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Columns are looked up by name once, before the loop, because SELECT * leaves the
          // column order to the table. getColumnIndexOrThrow fails at once if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfGroupAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "groupAvatarUrl");
          final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          // The list is presized with the row count so it doesn't grow inside the loop.
          final List<TableChatGroup> _result = new ArrayList<TableChatGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TableChatGroup _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpGroupName;
            // The nullable text columns are checked with isNull first, so that a stored NULL
            // becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final int _tmpGroupType;
            _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            final String _tmpGroupAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfGroupAvatarUrl)) {
              _tmpGroupAvatarUrl = null;
            } else {
              _tmpGroupAvatarUrl = _cursor.getString(_cursorIndexOfGroupAvatarUrl);
            }
            final long _tmpCreationTimestamp;
            _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            // The arguments follow TableChatGroup's constructor order, which matches the order the
            // values were read from the cursor.
            _item = new TableChatGroup(_tmpId,_tmpGroupId,_tmpGroupName,_tmpGroupType,_tmpGroupAvatarUrl,_tmpCreationTimestamp,_tmpOwnerUserId,_tmpDeleteStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally frees both even when reading
          // fails or is cancelled.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getGroupById(final long groupId,
      final Continuation<? super TableChatGroup> $completion) {
    // groupId is not the row key here, so several live rows may match. In that case only the first
    // row the cursor yields is returned.
    final String _sql = "SELECT * FROM chat_groups WHERE deleteStatus = 0 and groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TableChatGroup>() {
      @Override
      @Nullable
      public TableChatGroup call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfGroupAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "groupAvatarUrl");
          final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final TableChatGroup _result;
          // An empty cursor gives null. For example, after deleteGroupById(5), getGroupById(5)
          // returns null because that row now has deleteStatus 1.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final int _tmpGroupType;
            _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            final String _tmpGroupAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfGroupAvatarUrl)) {
              _tmpGroupAvatarUrl = null;
            } else {
              _tmpGroupAvatarUrl = _cursor.getString(_cursorIndexOfGroupAvatarUrl);
            }
            final long _tmpCreationTimestamp;
            _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            _result = new TableChatGroup(_tmpId,_tmpGroupId,_tmpGroupName,_tmpGroupType,_tmpGroupAvatarUrl,_tmpCreationTimestamp,_tmpOwnerUserId,_tmpDeleteStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getGroupUserIds(final String phoneNumber,
      final Continuation<? super List<GroupUserids>> $completion) {
    // The subquery groups chat_group_members by groupId and joins their userIds with commas:
    // members 11 and 12 of group 5 give "11,12", though SQLite doesn't fix that order. Each live
    // conversation from the given number whose groupId has members yields one row.
    final String _sql = "select  a.conversationId, b.groupId, b.userids from chat_conversations as a, (SELECT groupId, GROUP_CONCAT(userId, ',') AS userids FROM chat_group_members GROUP BY groupId) as b where a.groupId = b.groupId and a.deleteStatus = 0 and a.fromPhoneNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phoneNumber binds NULL, and in SQL "= NULL" is never true, so the result is an empty
    // list.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GroupUserids>>() {
      @Override
      @NonNull
      public List<GroupUserids> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<GroupUserids> _result = new ArrayList<GroupUserids>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GroupUserids _item;
            final long _tmpConversationId;
            // Columns are read by position, since the query selects exactly conversationId,
            // groupId and userids in that order. Changing the SELECT list means changing these
            // indexes too.
            _tmpConversationId = _cursor.getLong(0);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(1);
            final String _tmpUserids;
            // GROUP_CONCAT gives NULL when every userId in a group is NULL, and that arrives here
            // as a null userids string.
            if (_cursor.isNull(2)) {
              _tmpUserids = null;
            } else {
              _tmpUserids = _cursor.getString(2);
            }
            _item = new GroupUserids(_tmpConversationId,_tmpGroupId,_tmpUserids);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a long, int or String.
    return Collections.emptyList();
  }

  @Override
  public Object deleteAllGroup(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // A new statement is compiled on each call and closed in the finally block. Unlike
        // deleteGroupById, it removes all rows, soft-deleted ones included, without checking
        // deleteStatus.
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM chat_groups");
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }
}
