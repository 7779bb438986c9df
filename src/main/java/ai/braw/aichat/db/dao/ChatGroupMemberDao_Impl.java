/*
 * Stores and reads group membership rows in the chat_group_members table through Room, with each
 * row identified by its groupId and userId pair. The constructor builds three statement adapters,
 * for insert-or-replace, delete and update, whose bind methods copy a TableGroupMember's fields
 * into SQL parameters. Each write method runs one adapter inside an explicit transaction. Each
 * read method acquires a pooled RoomSQLiteQuery, binds its arguments, maps cursor rows into
 * TableGroupMember or TableUser objects, and closes the cursor and releases the query in a finally
 * block. Every public operation completes through a Continuation, so Kotlin callers use them as
 * suspend functions.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableGroupMember;
import ai.braw.aichat.db.TableUser;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ChatGroupMemberDao_Impl implements ChatGroupMemberDao {
  /**
   * Shared by all three adapters and every query; all reads and writes in this class go through
   * this one database.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every insert, so its compiled statement is not recreated on
   * each call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTableGroupMember;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTableGroupMember;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTableGroupMember;

  public ChatGroupMemberDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableGroupMember = new EntityInsertionAdapter<TableGroupMember>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique key is deleted and replaced by the new
        // one instead of making the insert fail.
        return "INSERT OR REPLACE INTO `chat_group_members` (`groupId`,`userId`,`joinTimestamp`,`role`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TableGroupMember entity) {
        statement.bindLong(1, entity.getGroupId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getJoinTimestamp());
        // Role is the only nullable column, so a null role is bound as SQL NULL rather than passed
        // to bindString.
        if (entity.getRole() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRole());
        }
      }
    };
    this.__deletionAdapterOfTableGroupMember = new EntityDeletionOrUpdateAdapter<TableGroupMember>(__db) {
      @Override
      public String createQuery() {
        // Only groupId and userId select the row, so the entity's joinTimestamp and role play no
        // part in which row is deleted.
        return "DELETE FROM `chat_group_members` WHERE `groupId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TableGroupMember entity) {
        statement.bindLong(1, entity.getGroupId());
        statement.bindLong(2, entity.getUserId());
      }
    };
    this.__updateAdapterOfTableGroupMember = new EntityDeletionOrUpdateAdapter<TableGroupMember>(__db) {
      @Override
      public String createQuery() {
        // WHERE uses the same entity's key, so the key columns are rewritten to their own values
        // and only joinTimestamp and role change; an entity with no matching row updates nothing,
        // and a constraint violation aborts the statement.
        return "UPDATE OR ABORT `chat_group_members` SET `groupId` = ?,`userId` = ?,`joinTimestamp` = ?,`role` = ? WHERE `groupId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TableGroupMember entity) {
        statement.bindLong(1, entity.getGroupId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getJoinTimestamp());
        if (entity.getRole() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRole());
        }
        // Parameters 5 and 6 fill the WHERE clause and must stay in placeholder order after the
        // four SET values.
        statement.bindLong(5, entity.getGroupId());
        statement.bindLong(6, entity.getUserId());
      }
    };
  }

  /**
   * Every bound value is a long, int or string read directly, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertMember(final TableGroupMember member,
      final Continuation<? super Long> $completion) {
    // The true flag runs the block on Room's transaction path; the explicit begin,
    // setTransactionSuccessful and endTransaction commit only when the insert returns normally,
    // and a thrown exception reaches endTransaction without the success mark, rolling back.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Returns the SQLite rowid of the written row, including the row written by a REPLACE.
        final long _result = __insertionAdapterOfTableGroupMember.insertAndReturnId(member);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteMember(final TableGroupMember member,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // The affected-row count from handle is discarded, so deleting a member that does not
        // exist is a silent no-op returning Unit.
        __deletionAdapterOfTableGroupMember.handle(member);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object updateMember(final TableGroupMember member,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // As with delete, the count of updated rows is dropped; callers cannot tell whether any
        // row matched.
        __updateAdapterOfTableGroupMember.handle(member);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object getMembersByGroupId(final long groupId,
      final Continuation<? super List<TableGroupMember>> $completion) {
    final String _sql = "SELECT * FROM chat_group_members WHERE groupId = ?";
    // The 1 is the number of bind arguments; the pooled query is held until the callable's finally
    // releases it, so it must not be released before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // The signal is passed both to the coroutine runner and the cursor query, so cancelling the
    // calling coroutine can abort a running read.
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    // False marks this as a read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TableGroupMember>>() {
      @Override
      public List<TableGroupMember> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "groupId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
          final int _cursorIndexOfJoinTimestamp = CursorUtil.getColumnIndex(_cursor, "joinTimestamp");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndex(_cursor, "role");
          // The list is sized from the row count; with no matching rows the loop never runs and an
          // empty list, not null, is returned.
          final List<TableGroupMember> _result = new ArrayList<TableGroupMember>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TableGroupMember _item;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpJoinTimestamp;
            _tmpJoinTimestamp = _cursor.getLong(_cursorIndexOfJoinTimestamp);
            final String _tmpRole;
            // A NULL role is kept as null in the entity, matching how the insert and update
            // adapters store a null role.
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            // Argument order must match the constructor: groupId, userId, joinTimestamp, role.
            _item = new TableGroupMember(_tmpGroupId,_tmpUserId,_tmpJoinTimestamp,_tmpRole);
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

  @Override
  public Object getUsersByGroupId(final long groupId,
      final Continuation<? super List<TableUser>> $completion) {
    // The IN subquery yields each chat_users row at most once even if a userId appears repeatedly
    // in the group, and members with no chat_users row are left out; the SQL sets no ordering.
    final String _sql = "select * from chat_users where userId in (select userId from chat_group_members where groupId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TableUser>>() {
      @Override
      public List<TableUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Both id and userId are read from chat_users; the group filter matches on userId, not
          // id.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndex(_cursor, "avatar");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndex(_cursor, "userType");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, "contactId");
          final int _cursorIndexOfAvatarColor = CursorUtil.getColumnIndex(_cursor, "avatarColor");
          final List<TableUser> _result = new ArrayList<TableUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TableUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpPhoneNumber;
            // The three text columns of a user are each null-checked the same way, so missing
            // phone, name or avatar values arrive as null.
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmpUserType;
            _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
            final long _tmpContactId;
            _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            final int _tmpAvatarColor;
            _tmpAvatarColor = _cursor.getInt(_cursorIndexOfAvatarColor);
            // Argument order must match the TableUser constructor exactly, since every value is
            // positional.
            _item = new TableUser(_tmpId,_tmpUserId,_tmpPhoneNumber,_tmpDisplayName,_tmpAvatar,_tmpUserType,_tmpContactId,_tmpAvatarColor);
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

  @Override
  public Object getMember(final long groupId, final long userId,
      final Continuation<? super TableGroupMember> $completion) {
    final String _sql = "SELECT * FROM chat_group_members WHERE groupId = ? AND userId = ?";
    // Two placeholders, bound in order: groupId at index 1, userId at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TableGroupMember>() {
      @Override
      public TableGroupMember call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "groupId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
          final int _cursorIndexOfJoinTimestamp = CursorUtil.getColumnIndex(_cursor, "joinTimestamp");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndex(_cursor, "role");
          final TableGroupMember _result;
          // Only the first row is read; if several rows matched the rest would be ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpJoinTimestamp;
            _tmpJoinTimestamp = _cursor.getLong(_cursorIndexOfJoinTimestamp);
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            _result = new TableGroupMember(_tmpGroupId,_tmpUserId,_tmpJoinTimestamp,_tmpRole);
          } else {
            // No matching row gives null, so callers must treat the result as nullable.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the query to Room's pool; the order matters because the cursor must
          // be closed before the statement it came from is reused.
          _statement.release();
        }
      }
    }, $completion);
  }
}
