/*
 * Defines and opens the app's local SQLite database through Android Room: seven tables hold chat
 * users, conversations, messages, groups, group members, and face translation groups with their
 * messages. createOpenHelper hands Room a delegate that creates the tables at schema version 7,
 * checks on every open that the on-disk tables match the expected columns, keys and indices,
 * switches on foreign keys, and forwards lifecycle events to registered callbacks. Foreign keys
 * cascade deletes from users, groups, conversations and face translation groups down to the rows
 * that reference them. DAO accessors create one DAO per type on first use and share it;
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package ai.braw.aichat.db;

import ai.braw.aichat.db.dao.ChatConversationDao;
import ai.braw.aichat.db.dao.ChatConversationDao_Impl;
import ai.braw.aichat.db.dao.ChatGroupDao;
import ai.braw.aichat.db.dao.ChatGroupDao_Impl;
import ai.braw.aichat.db.dao.ChatGroupMemberDao;
import ai.braw.aichat.db.dao.ChatGroupMemberDao_Impl;
import ai.braw.aichat.db.dao.ChatMessageDao;
import ai.braw.aichat.db.dao.ChatMessageDao_Impl;
import ai.braw.aichat.db.dao.ChatUserDao;
import ai.braw.aichat.db.dao.ChatUserDao_Impl;
import ai.braw.aichat.db.dao.FaceTranslationGroupDao;
import ai.braw.aichat.db.dao.FaceTranslationGroupDao_Impl;
import ai.braw.aichat.db.dao.FaceTranslationMessageDao;
import ai.braw.aichat.db.dao.FaceTranslationMessageDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.room.util.TableInfo;


/**
 * Concrete database that ChatDatabase callers get at runtime; it owns the schema definition, the
 * schema check and one shared instance of each of the seven DAOs.
 */
public final class ChatDatabase_Impl extends ChatDatabase {
  /**
   * Each DAO field starts null and is filled once by its accessor below; volatile lets the
   * unlocked fast-path read see a fully built DAO written by another thread.
   */
  private volatile ChatGroupDao _chatGroupDao;

  private volatile ChatUserDao _chatUserDao;

  private volatile ChatConversationDao _chatConversationDao;

  private volatile ChatMessageDao _chatMessageDao;

  private volatile ChatGroupMemberDao _chatGroupMemberDao;

  private volatile FaceTranslationGroupDao _faceTranslationGroupDao;

  private volatile FaceTranslationMessageDao _faceTranslationMessageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 7 is the schema version; RoomOpenHelper compares it with the version stored in the file
    // and asks for a migration when they differ, so any change to the tables below needs this
    // number raised together with a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // chat_users gets a unique index on userId because other tables reference userId rather
        // than the autoincrement id, and SQLite requires a referenced parent column to be a
        // primary key or carry a unique index. chat_conversations can name chat_groups before that
        // table exists, because SQLite resolves foreign keys when rows change rather than when
        // tables are created.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `phoneNumber` TEXT NOT NULL, `displayName` TEXT NOT NULL, `avatar` TEXT NOT NULL, `userType` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `avatarColor` INTEGER NOT NULL)"); db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_users_userId` ON `chat_users` (`userId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_users_phoneNumber` ON `chat_users` (`phoneNumber`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `chat_conversations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `userId` INTEGER, `groupId` INTEGER, `conTitle` TEXT NOT NULL, `conPhoto` TEXT NOT NULL, `lastMessageId` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `draftMessage` TEXT, `draftTimestamp` INTEGER, `isSystemConversation` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `pinnedTimestamp` INTEGER, `fromPhoneNumber` TEXT NOT NULL, `deleteStatus` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `chat_users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `chat_groups`(`groupId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique conversationId index is what makes conversationId usable as the parent key
        // for chat_messages; the other indexes speed lookups by user, group and last message.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_conversations_conversationId` ON `chat_conversations` (`conversationId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_conversations_userId` ON `chat_conversations` (`userId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_conversations_groupId` ON `chat_conversations` (`groupId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_conversations_lastMessageId` ON `chat_conversations` (`lastMessageId`)");
        // Deleting a user removes the messages they sent, and deleting a conversation removes its
        // messages, through the two ON DELETE CASCADE keys. messageId is indexed but not unique,
        // so duplicate message ids are accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` INTEGER NOT NULL, `conversationId` INTEGER NOT NULL, `groupSession` TEXT, `phoneNumber` TEXT, `senderId` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `receivedTimestamp` INTEGER, `status` INTEGER NOT NULL, `deleteStatus` INTEGER NOT NULL, `extInfo` TEXT, FOREIGN KEY(`senderId`) REFERENCES `chat_users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`conversationId`) REFERENCES `chat_conversations`(`conversationId`) ON UPDATE NO ACTION ON DELETE CASCADE )"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_messageId` ON `chat_messages` (`messageId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_conversationId` ON `chat_messages` (`conversationId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_senderId` ON `chat_messages` (`senderId`)");
        // chat_groups.groupId is unique so that conversations and members can reference it.
        // chat_group_members uses the pair (groupId, userId) as its primary key, so a user appears
        // at most once per group and a second insert of the same pair conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `groupType` INTEGER NOT NULL, `groupAvatarUrl` TEXT NOT NULL, `creationTimestamp` INTEGER NOT NULL, `ownerUserId` TEXT NOT NULL, `deleteStatus` INTEGER NOT NULL)"); db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_groups_groupId` ON `chat_groups` (`groupId`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `chat_group_members` (`groupId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `joinTimestamp` INTEGER NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`groupId`, `userId`), FOREIGN KEY(`userId`) REFERENCES `chat_users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `chat_groups`(`groupId`) ON UPDATE NO ACTION ON DELETE CASCADE )"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_group_members_groupId` ON `chat_group_members` (`groupId`)");
        // face_translation_group.groupId is unique and is the parent of
        // face_translation_message.groupId, so removing a translation group deletes all its
        // messages.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_group_members_userId` ON `chat_group_members` (`userId`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `face_translation_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `chatTime` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `itemCount` INTEGER NOT NULL, `translationType` INTEGER NOT NULL, `inputText` TEXT NOT NULL, `translatedText` TEXT NOT NULL, `sourceLang` TEXT NOT NULL, `targetLang` TEXT NOT NULL)"); db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_face_translation_group_groupId` ON `face_translation_group` (`groupId`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `face_translation_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `message` TEXT NOT NULL, `messageTrans` TEXT, `timestamp` INTEGER NOT NULL, `messageTye` INTEGER NOT NULL, FOREIGN KEY(`groupId`) REFERENCES `face_translation_group`(`groupId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_face_translation_message_groupId` ON `face_translation_message` (`groupId`)");
        // room_master_table stores one row whose hash RoomOpenHelper reads on open; the value
        // written here is the same literal passed as the identity hash below, so a freshly created
        // file always passes the identity check.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbd30b9b9be8fa95ea2f14a1a2bb4296')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `chat_users`"); db.execSQL("DROP TABLE IF EXISTS `chat_conversations`"); db.execSQL("DROP TABLE IF EXISTS `chat_messages`"); db.execSQL("DROP TABLE IF EXISTS `chat_groups`");
        db.execSQL("DROP TABLE IF EXISTS `chat_group_members`");
        db.execSQL("DROP TABLE IF EXISTS `face_translation_group`");
        db.execSQL("DROP TABLE IF EXISTS `face_translation_message`");
        // mCallbacks is null when the builder was given no callbacks, so every loop over it is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the change-tracking state on this connection so observers of the tables named
        // in createInvalidationTracker get notified of writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before a migration; none of the tables
        // declared here is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, Column> _columnsChatUsers = new HashMap<String, Column>(8);
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 when
        // not part of it), default value, and where the column definition came from; here id is
        // the single-column primary key with no default.
        _columnsChatUsers.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatUsers.put("userId", new Column("userId", "INTEGER", true, 0, null, 1));
        _columnsChatUsers.put("phoneNumber", new Column("phoneNumber", "TEXT", true, 0, null, 1));
        _columnsChatUsers.put("displayName", new Column("displayName", "TEXT", true, 0, null, 1));
        _columnsChatUsers.put("avatar", new Column("avatar", "TEXT", true, 0, null, 1));
        _columnsChatUsers.put("userType", new Column("userType", "INTEGER", true, 0, null, 1));
        _columnsChatUsers.put("contactId", new Column("contactId", "INTEGER", true, 0, null, 1));
        // Puts the last column into the map and returns a new foreign-key set of the given capacity
        _columnsChatUsers.put("avatarColor", new Column("avatarColor", "INTEGER", true, 0, null, 1));
        // chat_users references no other table, so its expected foreign-key set is empty.
        final HashSet<ForeignKey> _foreignKeysChatUsers = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesChatUsers = new HashSet<Index>(2);
        // Index arguments are name, unique flag, columns and their sort orders; this one must be
        // unique, matching the CREATE UNIQUE INDEX above.
        _indicesChatUsers.add(new Index("index_chat_users_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
        _indicesChatUsers.add(new Index("index_chat_users_phoneNumber", false, Arrays.asList("phoneNumber"), Arrays.asList("ASC")));
        final TableInfo _infoChatUsers = new TableInfo("chat_users", _columnsChatUsers, _foreignKeysChatUsers, _indicesChatUsers);
        final TableInfo _existingChatUsers = TableInfo.read(db, "chat_users");
        // Equality covers the table name, columns, foreign keys and indices; the failure message
        // prints both descriptions so the difference can be read off the error.
        if (!_infoChatUsers.equals(_existingChatUsers)) {
          // The message names the table and the entity class it should correspond to, followed by
          // the expected and the found layouts.
          return new RoomOpenHelper.ValidationResult(false, ("""
              chat_users(ai.braw.aichat.db.TableUser).
               Expected:
              """ + _infoChatUsers + """

               Found:
              """ + _existingChatUsers));
        }
        final HashMap<String, Column> _columnsChatConversations = new HashMap<String, Column>(17);
        _columnsChatConversations.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatConversations.put("conversationId", new Column("conversationId", "INTEGER", true, 0, null, 1));
        _columnsChatConversations.put("type", new Column("type", "INTEGER", true, 0, null, 1));
        // userId and groupId are nullable; SQLite skips the foreign-key check for a row whose
        // child key is NULL, so a conversation row may carry only one of the two references and
        // still insert.
        _columnsChatConversations.put("userId", new Column("userId", "INTEGER", false, 0, null, 1));
        _columnsChatConversations.put("groupId", new Column("groupId", "INTEGER", false, 0, null, 1));
        _columnsChatConversations.put("conTitle", new Column("conTitle", "TEXT", true, 0, null, 1));
        _columnsChatConversations.put("conPhoto", new Column("conPhoto", "TEXT", true, 0, null, 1));
        _columnsChatConversations.put("lastMessageId", new Column("lastMessageId", "INTEGER", true, 0, null, 1));
        _columnsChatConversations.put("unreadCount", new Column("unreadCount", "INTEGER", true, 0, null, 1));
        _columnsChatConversations.put("lastUpdated", new Column("lastUpdated", "INTEGER", true, 0, null, 1));
        _columnsChatConversations.put("draftMessage", new Column("draftMessage", "TEXT", false, 0, null, 1));
        _columnsChatConversations.put("draftTimestamp", new Column("draftTimestamp", "INTEGER", false, 0, null, 1));
        _columnsChatConversations.put("isSystemConversation", new Column("isSystemConversation", "INTEGER", true, 0, null, 1));
        _columnsChatConversations.put("isPinned", new Column("isPinned", "INTEGER", true, 0, null, 1));
        _columnsChatConversations.put("pinnedTimestamp", new Column("pinnedTimestamp", "INTEGER", false, 0, null, 1));
        _columnsChatConversations.put("fromPhoneNumber", new Column("fromPhoneNumber", "TEXT", true, 0, null, 1));
        _columnsChatConversations.put("deleteStatus", new Column("deleteStatus", "INTEGER", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysChatConversations = new HashSet<ForeignKey>(2);
        // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child columns
        // and parent columns, in that order; they must match the REFERENCES clauses in
        // createAllTables exactly.
        _foreignKeysChatConversations.add(new ForeignKey("chat_users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("userId")));
        _foreignKeysChatConversations.add(new ForeignKey("chat_groups", "CASCADE", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("groupId")));
        final HashSet<Index> _indicesChatConversations = new HashSet<Index>(4);
        _indicesChatConversations.add(new Index("index_chat_conversations_conversationId", true, Arrays.asList("conversationId"), Arrays.asList("ASC")));
        _indicesChatConversations.add(new Index("index_chat_conversations_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        _indicesChatConversations.add(new Index("index_chat_conversations_groupId", false, Arrays.asList("groupId"), Arrays.asList("ASC")));
        _indicesChatConversations.add(new Index("index_chat_conversations_lastMessageId", false, Arrays.asList("lastMessageId"), Arrays.asList("ASC")));
        final TableInfo _infoChatConversations = new TableInfo("chat_conversations", _columnsChatConversations, _foreignKeysChatConversations, _indicesChatConversations);
        // Reads columns, foreign keys and indices of the table as it exists in the file; a missing
        // table yields an empty description that fails the comparison.
        final TableInfo _existingChatConversations = TableInfo.read(db, "chat_conversations");
        if (!_infoChatConversations.equals(_existingChatConversations)) {
          return new RoomOpenHelper.ValidationResult(false, ("""
              chat_conversations(ai.braw.aichat.db.TableConversation).
               Expected:
              """ + _infoChatConversations + """

               Found:
              """ + _existingChatConversations));
        }
        final HashMap<String, Column> _columnsChatMessages = new HashMap<String, Column>(13);
        _columnsChatMessages.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatMessages.put("messageId", new Column("messageId", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("conversationId", new Column("conversationId", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("groupSession", new Column("groupSession", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("phoneNumber", new Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("senderId", new Column("senderId", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("msgType", new Column("msgType", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("content", new Column("content", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("receivedTimestamp", new Column("receivedTimestamp", "INTEGER", false, 0, null, 1));
        _columnsChatMessages.put("status", new Column("status", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("deleteStatus", new Column("deleteStatus", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("extInfo", new Column("extInfo", "TEXT", false, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysChatMessages = new HashSet<ForeignKey>(2);
        // The child column senderId points at the parent column userId, so the two lists differ in
        // name but pair up by position.
        _foreignKeysChatMessages.add(new ForeignKey("chat_users", "CASCADE", "NO ACTION", Arrays.asList("senderId"), Arrays.asList("userId")));
        _foreignKeysChatMessages.add(new ForeignKey("chat_conversations", "CASCADE", "NO ACTION", Arrays.asList("conversationId"), Arrays.asList("conversationId")));
        final HashSet<Index> _indicesChatMessages = new HashSet<Index>(3);
        _indicesChatMessages.add(new Index("index_chat_messages_messageId", false, Arrays.asList("messageId"), Arrays.asList("ASC")));
        _indicesChatMessages.add(new Index("index_chat_messages_conversationId", false, Arrays.asList("conversationId"), Arrays.asList("ASC")));
        _indicesChatMessages.add(new Index("index_chat_messages_senderId", false, Arrays.asList("senderId"), Arrays.asList("ASC")));
        final TableInfo _infoChatMessages = new TableInfo("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        final TableInfo _existingChatMessages = TableInfo.read(db, "chat_messages");
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return new RoomOpenHelper.ValidationResult(false, ("""
              chat_messages(ai.braw.aichat.db.TableChatMessage).
               Expected:
              """ + _infoChatMessages + """

               Found:
              """ + _existingChatMessages));
        }
        final HashMap<String, Column> _columnsChatGroups = new HashMap<String, Column>(8);
        _columnsChatGroups.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatGroups.put("groupId", new Column("groupId", "INTEGER", true, 0, null, 1));
        _columnsChatGroups.put("groupName", new Column("groupName", "TEXT", true, 0, null, 1));
        _columnsChatGroups.put("groupType", new Column("groupType", "INTEGER", true, 0, null, 1));
        _columnsChatGroups.put("groupAvatarUrl", new Column("groupAvatarUrl", "TEXT", true, 0, null, 1));
        _columnsChatGroups.put("creationTimestamp", new Column("creationTimestamp", "INTEGER", true, 0, null, 1));
        _columnsChatGroups.put("ownerUserId", new Column("ownerUserId", "TEXT", true, 0, null, 1));
        _columnsChatGroups.put("deleteStatus", new Column("deleteStatus", "INTEGER", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysChatGroups = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesChatGroups = new HashSet<Index>(1);
        _indicesChatGroups.add(new Index("index_chat_groups_groupId", true, Arrays.asList("groupId"), Arrays.asList("ASC")));
        final TableInfo _infoChatGroups = new TableInfo("chat_groups", _columnsChatGroups, _foreignKeysChatGroups, _indicesChatGroups);
        final TableInfo _existingChatGroups = TableInfo.read(db, "chat_groups");
        if (!_infoChatGroups.equals(_existingChatGroups)) {
          return new RoomOpenHelper.ValidationResult(false, ("""
              chat_groups(ai.braw.aichat.db.TableChatGroup).
               Expected:
              """ + _infoChatGroups + """

               Found:
              """ + _existingChatGroups));
        }
        final HashMap<String, Column> _columnsChatGroupMembers = new HashMap<String, Column>(4);
        // groupId is position 1 and userId position 2 of the composite primary key, matching the
        // order in PRIMARY KEY(groupId, userId); swapping them would fail validation.
        _columnsChatGroupMembers.put("groupId", new Column("groupId", "INTEGER", true, 1, null, 1));
        _columnsChatGroupMembers.put("userId", new Column("userId", "INTEGER", true, 2, null, 1));
        _columnsChatGroupMembers.put("joinTimestamp", new Column("joinTimestamp", "INTEGER", true, 0, null, 1));
        _columnsChatGroupMembers.put("role", new Column("role", "TEXT", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysChatGroupMembers = new HashSet<ForeignKey>(2);
        _foreignKeysChatGroupMembers.add(new ForeignKey("chat_users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("userId")));
        _foreignKeysChatGroupMembers.add(new ForeignKey("chat_groups", "CASCADE", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("groupId")));
        final HashSet<Index> _indicesChatGroupMembers = new HashSet<Index>(2);
        _indicesChatGroupMembers.add(new Index("index_chat_group_members_groupId", false, Arrays.asList("groupId"), Arrays.asList("ASC")));
        _indicesChatGroupMembers.add(new Index("index_chat_group_members_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoChatGroupMembers = new TableInfo("chat_group_members", _columnsChatGroupMembers, _foreignKeysChatGroupMembers, _indicesChatGroupMembers);
        final TableInfo _existingChatGroupMembers = TableInfo.read(db, "chat_group_members");
        if (!_infoChatGroupMembers.equals(_existingChatGroupMembers)) {
          return new RoomOpenHelper.ValidationResult(false, ("""
              chat_group_members(ai.braw.aichat.db.TableGroupMember).
               Expected:
              """ + _infoChatGroupMembers + """

               Found:
              """ + _existingChatGroupMembers));
        }
        final HashMap<String, Column> _columnsFaceTranslationGroup = new HashMap<String, Column>(11);
        _columnsFaceTranslationGroup.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsFaceTranslationGroup.put("groupId", new Column("groupId", "INTEGER", true, 0, null, 1));
        _columnsFaceTranslationGroup.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsFaceTranslationGroup.put("chatTime", new Column("chatTime", "INTEGER", true, 0, null, 1));
        _columnsFaceTranslationGroup.put("groupName", new Column("groupName", "TEXT", true, 0, null, 1));
        _columnsFaceTranslationGroup.put("itemCount", new Column("itemCount", "INTEGER", true, 0, null, 1));
        _columnsFaceTranslationGroup.put("translationType", new Column("translationType", "INTEGER", true, 0, null, 1));
        _columnsFaceTranslationGroup.put("inputText", new Column("inputText", "TEXT", true, 0, null, 1));
        _columnsFaceTranslationGroup.put("translatedText", new Column("translatedText", "TEXT", true, 0, null, 1));
        _columnsFaceTranslationGroup.put("sourceLang", new Column("sourceLang", "TEXT", true, 0, null, 1));
        _columnsFaceTranslationGroup.put("targetLang", new Column("targetLang", "TEXT", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysFaceTranslationGroup = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesFaceTranslationGroup = new HashSet<Index>(1);
        // The expected unique index on groupId keeps it valid as the parent key referenced by
        // face_translation_message.
        _indicesFaceTranslationGroup.add(new Index("index_face_translation_group_groupId", true, Arrays.asList("groupId"), Arrays.asList("ASC")));
        final TableInfo _infoFaceTranslationGroup = new TableInfo("face_translation_group", _columnsFaceTranslationGroup, _foreignKeysFaceTranslationGroup, _indicesFaceTranslationGroup);
        final TableInfo _existingFaceTranslationGroup = TableInfo.read(db, "face_translation_group");
        if (!_infoFaceTranslationGroup.equals(_existingFaceTranslationGroup)) {
          return new RoomOpenHelper.ValidationResult(false, ("""
              face_translation_group(ai.braw.aichat.db.TableFaceTranslationGroup).
               Expected:
              """ + _infoFaceTranslationGroup + """

               Found:
              """ + _existingFaceTranslationGroup));
        }
        final HashMap<String, Column> _columnsFaceTranslationMessage = new HashMap<String, Column>(7);
        _columnsFaceTranslationMessage.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsFaceTranslationMessage.put("messageId", new Column("messageId", "INTEGER", true, 0, null, 1));
        _columnsFaceTranslationMessage.put("groupId", new Column("groupId", "INTEGER", true, 0, null, 1));
        _columnsFaceTranslationMessage.put("message", new Column("message", "TEXT", true, 0, null, 1));
        _columnsFaceTranslationMessage.put("messageTrans", new Column("messageTrans", "TEXT", false, 0, null, 1));
        _columnsFaceTranslationMessage.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsFaceTranslationMessage.put("messageTye", new Column("messageTye", "INTEGER", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysFaceTranslationMessage = new HashSet<ForeignKey>(1);
        // Only one foreign key: each face translation message belongs to a translation group and
        // is deleted with it.
        _foreignKeysFaceTranslationMessage.add(new ForeignKey("face_translation_group", "CASCADE", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("groupId")));
        final HashSet<Index> _indicesFaceTranslationMessage = new HashSet<Index>(1);
        _indicesFaceTranslationMessage.add(new Index("index_face_translation_message_groupId", false, Arrays.asList("groupId"), Arrays.asList("ASC")));
        final TableInfo _infoFaceTranslationMessage = new TableInfo("face_translation_message", _columnsFaceTranslationMessage, _foreignKeysFaceTranslationMessage, _indicesFaceTranslationMessage);
        final TableInfo _existingFaceTranslationMessage = TableInfo.read(db, "face_translation_message");
        if (!_infoFaceTranslationMessage.equals(_existingFaceTranslationMessage)) {
          return new RoomOpenHelper.ValidationResult(false, ("""
              face_translation_message(ai.braw.aichat.db.TableFaceTranslationMessage).
               Expected:
              """ + _infoFaceTranslationMessage + """

               Found:
              """ + _existingFaceTranslationMessage));
        }
        // Reached only after all seven tables compare equal; the null message means there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fbd30b9b9be8fa95ea2f14a1a2bb4296", "d2381490f4e66b2f6c308000429567ee");
    // config.name is the file name from the builder; an Android open helper with a null name keeps
    // the database in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory supplied in the configuration decides which SQLite implementation backs the
    // helper; the schema callback above is the same either way.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_users","chat_conversations","chat_messages","chat_groups","chat_group_members","face_translation_group","face_translation_message");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below can take a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign-key checks until commit so rows can be deleted in any order without an
      // intermediate violation aborting the transaction; SQLite turns this setting off again when
      // the transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Parents go first, so their cascades may already empty some child tables; the later DELETEs
      // still run to clear any rows the cascades did not reach.
      _db.execSQL("DELETE FROM `chat_users`");
      _db.execSQL("DELETE FROM `chat_conversations`");
      _db.execSQL("DELETE FROM `chat_messages`");
      _db.execSQL("DELETE FROM `chat_groups`");
      _db.execSQL("DELETE FROM `chat_group_members`");
      _db.execSQL("DELETE FROM `face_translation_group`");
      _db.execSQL("DELETE FROM `face_translation_message`");
      // Marks the transaction for commit; if any DELETE throws, this line is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case, then forces a full WAL checkpoint so the deletions
      // reach the main file before compaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when the caller still holds an outer
      // transaction the file is left uncompacted rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatUserDao.class, ChatUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatConversationDao.class, ChatConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatGroupDao.class, ChatGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatGroupMemberDao.class, ChatGroupMemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaceTranslationGroupDao.class, FaceTranslationGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaceTranslationMessageDao.class, FaceTranslationMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so moving between schema versions depends on
    // migrations supplied to the database builder.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, matching the absence of automatic migrations: no migration spec classes have to be
    // provided.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public ChatGroupDao chatGroupDao() {
    if (_chatGroupDao != null) {
      return _chatGroupDao;
    } else {
      synchronized(this) {
        if(_chatGroupDao == null) {
          _chatGroupDao = new ChatGroupDao_Impl(this);
        }
        return _chatGroupDao;
      }
    }
  }

  @Override
  public ChatUserDao chatUserDao() {
    if (_chatUserDao != null) {
      return _chatUserDao;
    } else {
      synchronized(this) {
        if(_chatUserDao == null) {
          _chatUserDao = new ChatUserDao_Impl(this);
        }
        return _chatUserDao;
      }
    }
  }

  @Override
  public ChatConversationDao chatConversationDao() {
    if (_chatConversationDao != null) {
      return _chatConversationDao;
    } else {
      synchronized(this) {
        if(_chatConversationDao == null) {
          _chatConversationDao = new ChatConversationDao_Impl(this);
        }
        return _chatConversationDao;
      }
    }
  }

  @Override
  public ChatMessageDao chatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  @Override
  public ChatGroupMemberDao chatGroupMemberDao() {
    if (_chatGroupMemberDao != null) {
      return _chatGroupMemberDao;
    } else {
      synchronized(this) {
        if(_chatGroupMemberDao == null) {
          _chatGroupMemberDao = new ChatGroupMemberDao_Impl(this);
        }
        return _chatGroupMemberDao;
      }
    }
  }

  @Override
  public FaceTranslationGroupDao faceTranslationGroupDao() {
    if (_faceTranslationGroupDao != null) {
      return _faceTranslationGroupDao;
    } else {
      synchronized(this) {
        if(_faceTranslationGroupDao == null) {
          _faceTranslationGroupDao = new FaceTranslationGroupDao_Impl(this);
        }
        return _faceTranslationGroupDao;
      }
    }
  }

  @Override
  public FaceTranslationMessageDao faceTranslationMessageDao() {
    if (_faceTranslationMessageDao != null) {
      return _faceTranslationMessageDao;
    } else {
      synchronized(this) {
        if(_faceTranslationMessageDao == null) {
          _faceTranslationMessageDao = new FaceTranslationMessageDao_Impl(this);
        }
        return _faceTranslationMessageDao;
      }
    }
  }
}
