/*
 * Runs a prepared query each time call is invoked and maps every row of the resulting cursor to an
 * AICallRecord, returning the records as a list in cursor order. Column positions are looked up by
 * name once per call. Each row is then read column by column: nullable text columns are checked
 * with isNull first, and numeric ones are read directly. The cursor is closed in finally on every
 * path, while the query itself stays open across calls and is released in finalize.
 */
package ai.braw.aicall.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


class CallDao_Impl$18 implements Callable<List<AICallRecord>> {
    /**
     * Owning DAO; getDb(dao) supplies the database that the query runs against.
     */
    final CallDao_Impl dao;
    /**
     * Holds the SQL and its bound arguments; call only reads it.
     */
    final RoomSQLiteQuery statement;

    public CallDao_Impl$18(CallDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The query is reused by repeated calls, so it is only released once this callable is collected.
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<AICallRecord> call() throws Exception {
        // DBUtil.query opens a cursor over the whole result before the try, so the finally block
        // only runs once a cursor exists.
        Cursor _cursor = DBUtil.query(CallDao_Impl.getDb(dao), statement, false);
        try {
            // getColumnIndexOrThrow throws if a named column is absent, so the query must select
            // all eighteen columns. Looking indexes up by name lets the SELECT list them in any
            // order.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
            int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
            int _cursorIndexOfCachedPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedPhotoUri");
            int _cursorIndexOfVoicemailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "voicemailUri");
            int _cursorIndexOfCallForwardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "callForwardNumber");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            int _cursorIndexOfTranscribedRead = CursorUtil.getColumnIndexOrThrow(_cursor, "transcribedRead");
            int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            int _cursorIndexOfPreIntentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "preIntentExt");

            // The list is presized to the row count. A query that matches nothing returns an empty
            // list, never null.
            ArrayList<AICallRecord> _result = new ArrayList<AICallRecord>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0. The
            // loop ends when moveToNext returns false after the last row.
            while (_cursor.moveToNext()) {
                final AICallRecord _item;
                final long _tmpId;
                // id is read as a long with no null check, as are the other numeric columns below.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserId;
                // Text columns are tested with isNull so that SQL NULL becomes Java null. For
                // example, a row with userId NULL and number '555' gives _tmpUserId null and
                // _tmpNumber '555'.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                }
                final String _tmpAreaCode;
                if (_cursor.isNull(_cursorIndexOfAreaCode)) {
                    _tmpAreaCode = null;
                } else {
                    _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
                }
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                final long _tmpData;
                // data is read as a long, while duration, type, callType and read are read as int.
                _tmpData = _cursor.getLong(_cursorIndexOfData);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpCallType;
                _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
                final int _tmpRead;
                _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                final String _tmpCachedName;
                if (_cursor.isNull(_cursorIndexOfCachedName)) {
                    _tmpCachedName = null;
                } else {
                    _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
                }
                final String _tmpCachedPhotoUri;
                if (_cursor.isNull(_cursorIndexOfCachedPhotoUri)) {
                    _tmpCachedPhotoUri = null;
                } else {
                    _tmpCachedPhotoUri = _cursor.getString(_cursorIndexOfCachedPhotoUri);
                }
                final String _tmpVoicemailUri;
                if (_cursor.isNull(_cursorIndexOfVoicemailUri)) {
                    _tmpVoicemailUri = null;
                } else {
                    _tmpVoicemailUri = _cursor.getString(_cursorIndexOfVoicemailUri);
                }
                final String _tmpCallForwardNumber;
                if (_cursor.isNull(_cursorIndexOfCallForwardNumber)) {
                    _tmpCallForwardNumber = null;
                } else {
                    _tmpCallForwardNumber = _cursor.getString(_cursorIndexOfCallForwardNumber);
                }
                final String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final int _tmpTranscribedRead;
                // transcribedRead is read as an int, between the nullable sessionId and ext.
                _tmpTranscribedRead = _cursor.getInt(_cursorIndexOfTranscribedRead);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                final String _tmpPreIntentExt;
                if (_cursor.isNull(_cursorIndexOfPreIntentExt)) {
                    _tmpPreIntentExt = null;
                } else {
                    _tmpPreIntentExt = _cursor.getString(_cursorIndexOfPreIntentExt);
                }
                // Arguments follow the AICallRecord constructor's parameter order, which matches
                // the column order of the insert adapter. Because most of them are Strings,
                // swapping two would still compile yet fill the wrong fields.
                _item = new AICallRecord(_tmpId,_tmpUserId,_tmpNumber,_tmpAreaCode,_tmpPhoneNumber,_tmpData,_tmpDuration,_tmpType,_tmpCallType,_tmpRead,_tmpCachedName,_tmpCachedPhotoUri,_tmpVoicemailUri,_tmpCallForwardNumber,_tmpSessionId,_tmpTranscribedRead,_tmpExt,_tmpPreIntentExt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or read throws, while
            // the query object stays usable for the next call.
            _cursor.close();
        }
    }
}
