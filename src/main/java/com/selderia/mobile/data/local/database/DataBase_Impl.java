/*
 * Backs the app's DataBase with an eleven-table SQLite schema through the Room library. It
 * creates, drops and validates those tables, tells Room which tables to watch for changes, and
 * hands out one lazily built implementation per DAO interface. Room first calls createOpenHelper.
 * Its delegate runs createAllTables on a new file, onValidateSchema to compare the live schema
 * with the expected one, and onOpen, which stores the open handle and starts invalidation
 * tracking. The DAO getters share this object's monitor and their volatile caches, so each
 * interface yields one object per database, and the get-prefixed methods only forward to them.
 * clearAllTables empties all eleven tables in one transaction and then compacts the file.
 */
package com.selderia.mobile.data.local.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.selderia.mobile.data.local.database.dao.ChannelDao;
import com.selderia.mobile.data.local.database.dao.ContactDetailsDao;
import com.selderia.mobile.data.local.database.dao.ContactDetailsDaoImpl;
import com.selderia.mobile.data.local.database.dao.ConversationDao;
import com.selderia.mobile.data.local.database.dao.TeammateDaoImpl;
import com.selderia.mobile.data.local.database.dao.InboxDaoImpl;
import com.selderia.mobile.data.local.database.dao.InteractionDao;
import com.selderia.mobile.data.local.database.dao.TeamChatInteractionDaoImpl;
import com.selderia.mobile.data.local.database.dao.InternalChannelDaoImpl;
import com.selderia.mobile.data.local.database.dao.MemberDao;
import com.selderia.mobile.data.local.database.dao.MessageDao;
import com.selderia.mobile.data.local.database.dao.MessageDao2;
import com.selderia.mobile.data.local.database.dao.InteractionDaoImpl;
import com.selderia.mobile.data.local.database.dao.TeamChatRecentInteractionDaoImpl;
import com.selderia.mobile.data.local.database.dao.NotificationDao;
import com.selderia.mobile.data.local.database.dao.NotificationDao_Impl;
import com.selderia.mobile.data.local.database.dao.ChatRoomDao;
import com.selderia.mobile.data.local.database.dao.RecentInteractionDaoImpl;
import com.selderia.mobile.data.local.database.dao.TeamChatRoomDao;
import com.selderia.mobile.data.local.database.dao.RoomDaoImpl;
import com.selderia.mobile.data.local.database.dao.UserDao;
import com.selderia.mobile.data.local.database.dao.UserDaoImpl;

import java.util.Arrays;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The raw HashSet values for foreign keys and indices in onValidateSchema produce the unchecked
 * warnings muted here. The class is final, so the caching and schema rules below cannot be changed
 * by a subclass.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBase_Impl extends DataBase {
  // Cache for getChatRoomDao, holding the single UserDaoImpl built on the first call. volatile
  // lets the unlocked first read in the getter see a fully built object written by another thread,
  // so the lock is only taken while the field is still null.
  private volatile ChatRoomDao _contactsDAO;

  // Cache for inboxesDAO and, through it, getChannelDao; holds one InboxDaoImpl once it is first
  // requested.
  private volatile ChannelDao _inboxesDAO;

  // Cache for internalChannelsDAO and getMemberDao; filled with one InternalChannelDaoImpl on
  // first use.
  private volatile MemberDao _internalChannelsDAO;

  // Cache for notificationsDAO, also reached through getNotificationDao and getNotificationDao2;
  // holds one NotificationDao_Impl.
  private volatile NotificationDao _notificationsDAO;

  // Cache for getUserDao; holds one RecentInteractionDaoImpl after the first call.
  private volatile UserDao _recentInteractionsDAO;

  // Cache for interactionsDAO and getMessageDao2; holds one InteractionDaoImpl.
  private volatile MessageDao2 _interactionsDAO;

  // Cache for conversationDao and getConversationDao; holds one TeammateDaoImpl.
  private volatile ConversationDao _teammatesDAO;

  // Cache for messageDao and getMessageDao; holds one TeamChatRecentInteractionDaoImpl.
  private volatile MessageDao _teamChatRecentInteractionsDAO;

  // Cache for attachmentDao and getInteractionDao; holds one TeamChatInteractionDaoImpl.
  private volatile InteractionDao _teamChatInteractionsDAO;

  // Cache for contactDetailsDao and getContactDetailsDao; holds one ContactDetailsDaoImpl.
  private volatile ContactDetailsDao _contactDetailsDAO;

  // Cache for settingsDao and teamChatRoomDao; holds one RoomDaoImpl. Like the other ten caches,
  // it stays null until its getter runs. clearAllTables only deletes rows, so it never resets any
  // of them.
  private volatile TeamChatRoomDao _roomDao;

  // Room calls this when the database is built, and it returns the helper that opens the file. The
  // RoomOpenHelper wraps the delegate below and is what the SQLite layer calls on create, upgrade
  // and open, so every schema step below runs through it.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The hash passed after the delegate, given as both the
    // current and the legacy identity, must equal the one createAllTables writes into
    // room_master_table. RoomOpenHelper compares the stored value with it on open and refuses the
    // file when they differ, so a schema change must update all these places together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when the file has no schema yet. Every statement uses IF NOT EXISTS, so a table that
      // already exists keeps its layout and rows. The column lists must stay identical to the
      // expectations in onValidateSchema, or opening fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // contacts is keyed by id alone. avatar is the only column that may be NULL, and isBlocked
        // is stored as an INTEGER flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` TEXT NOT NULL, `givenName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `avatar` TEXT, `email` TEXT NOT NULL, `gender` TEXT NOT NULL, `birthday` TEXT NOT NULL, `address` TEXT NOT NULL, `isBlocked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // inboxes holds one row per channelId. createdDt and unreadCount are INTEGER, and every
        // column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inboxes` (`channelId` TEXT NOT NULL, `channelName` TEXT NOT NULL, `displayText` TEXT NOT NULL, `channelType` TEXT NOT NULL, `channelValue` TEXT NOT NULL, `createdDt` INTEGER NOT NULL, `tenantId` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
        // In teammates, isConnected and isBot default to false and botType defaults to NULL, so an
        // insert that omits them still satisfies the table. These defaults are checked again in
        // onValidateSchema and must agree with the strings listed there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `teammates` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `firstname` TEXT NOT NULL, `lastname` TEXT NOT NULL, `avatar` TEXT, `isConnected` INTEGER NOT NULL DEFAULT false, `isBot` INTEGER NOT NULL DEFAULT false, `botType` TEXT DEFAULT NULL, PRIMARY KEY(`id`))");
        // The primary key here is teammateId, not id, so the table holds at most one row per
        // teammate. A second row for the same teammate conflicts with the first. isRoom is the
        // only nullable column and defaults to false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `teamchat_recent_interactions` (`id` TEXT NOT NULL, `teammateId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `direction` TEXT NOT NULL, `text` TEXT NOT NULL, `filename` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `filetype` TEXT NOT NULL, `taskTitle` TEXT NOT NULL, `taskStatus` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `createdDt` INTEGER NOT NULL, `isRoom` INTEGER DEFAULT false, PRIMARY KEY(`teammateId`))");
        // The key is the pair (id, msgId), so one id may appear with different msgId values. For
        // example, rows ('a', 1) and ('a', 2) can coexist, while a second ('a', 1) conflicts. Only
        // the three sender columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `teamchat_interactions` (`id` TEXT NOT NULL, `direction` TEXT NOT NULL, `teammateId` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `createdDt` INTEGER NOT NULL, `senderAvatar` TEXT, `senderLastName` TEXT, `senderFirstName` TEXT, `taskTitle` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `taskStatus` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `filename` TEXT NOT NULL, `filetype` TEXT NOT NULL, `files` TEXT NOT NULL, `attachmentType` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `fileUri` TEXT NOT NULL, `sendingStatus` TEXT NOT NULL, `text` TEXT NOT NULL, `msgId` INTEGER NOT NULL, `readBy` TEXT NOT NULL, PRIMARY KEY(`id`, `msgId`))");
        // recent_interactions is keyed by the pair (contactId, unclassifiedChannelId), giving one
        // row per contact per channel. id is an ordinary column and may repeat.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_interactions` (`id` TEXT NOT NULL, `channelType` TEXT NOT NULL, `channelValue` TEXT NOT NULL, `channelId` TEXT NOT NULL, `isArchived` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `senderName` TEXT, `userId` TEXT, `text_body` TEXT NOT NULL, `type` TEXT NOT NULL, `direction` TEXT NOT NULL, `status` TEXT NOT NULL, `contactId` TEXT NOT NULL, `avatar` TEXT, `lastname` TEXT, `firstname` TEXT, `preferredName` TEXT, `unclassifiedChannelId` TEXT NOT NULL, `date` INTEGER NOT NULL, `createdDt` INTEGER NOT NULL, `updatedDt` INTEGER NOT NULL, PRIMARY KEY(`contactId`, `unclassifiedChannelId`))");
        // interactions is keyed by id. contactId, userId, senderName and the translation,
        // summarization and comment columns may be NULL. from and to are SQL keywords; the
        // backquotes around every name let them serve as column names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interactions` (`id` TEXT NOT NULL, `contactId` TEXT, `channelId` TEXT NOT NULL, `channelType` TEXT NOT NULL, `channelValue` TEXT NOT NULL, `userId` TEXT, `type` TEXT NOT NULL, `text_body` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `direction` TEXT NOT NULL, `status` TEXT NOT NULL, `date` INTEGER NOT NULL, `createdDt` INTEGER NOT NULL, `updatedDt` INTEGER NOT NULL, `senderName` TEXT, `temporaryId` INTEGER NOT NULL, `translationLanguage` TEXT, `messageTranslation` TEXT, `summarization` TEXT, `commentsCount` INTEGER, `commentsUsers` TEXT, PRIMARY KEY(`id`))");
        // notifications is keyed by notificationId. createdDt is INTEGER while updatedDt is TEXT,
        // and onValidateSchema expects exactly that split.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notificationDescription` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `notificationId` TEXT NOT NULL, `userId` TEXT NOT NULL, `triggeredByUserId` TEXT NOT NULL, `notificationType` TEXT NOT NULL, `read` INTEGER NOT NULL, `additionalData` TEXT NOT NULL, `createdDt` INTEGER NOT NULL, `username` TEXT NOT NULL, `updatedDt` TEXT NOT NULL, `avatar` TEXT, `doNotDisturb` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `roomDetails` TEXT, PRIMARY KEY(`notificationId`))");
        // internal_channels is keyed by channelId. Here createdDt and updatedDt are TEXT, unlike
        // inboxes. recording, forwarding and the two URL columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `internal_channels` (`channelId` TEXT NOT NULL, `channelName` TEXT NOT NULL, `channelType` TEXT NOT NULL, `channelValue` TEXT NOT NULL, `createdDt` TEXT NOT NULL, `isRecordDisabled` INTEGER NOT NULL, `tenantId` TEXT NOT NULL, `textEnabled` INTEGER NOT NULL, `updatedDt` TEXT NOT NULL, `videoEnabled` INTEGER NOT NULL, `voiceEnabled` INTEGER NOT NULL, `recording` INTEGER, `forwarding` TEXT, `businessHours` TEXT NOT NULL, `customVoiceMailUrl` TEXT, `incomingCustomMessageUrl` TEXT, PRIMARY KEY(`channelId`))");
        // contact_details holds one row per contactId. contactTags, middleName, preferredName and
        // customFields may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_details` (`contactId` TEXT NOT NULL, `attributes` TEXT NOT NULL, `channels` TEXT NOT NULL, `contactTags` TEXT, `createdDt` TEXT NOT NULL, `middleName` TEXT, `preferredName` TEXT, `tenantId` TEXT NOT NULL, `customFields` TEXT, PRIMARY KEY(`contactId`))");
        // room_table uses snake_case column names, unlike the other tables. created_dt and
        // updated_dt are nullable INTEGERs, and private is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_table` (`room_id` TEXT NOT NULL, `avatar` TEXT, `created_dt` INTEGER, `private` INTEGER NOT NULL, `room_name` TEXT NOT NULL, `tenant_id` TEXT NOT NULL, `updated_dt` INTEGER, PRIMARY KEY(`room_id`))");
        // room_master_table is not one of the entity tables. dropAllTables, clearAllTables and the
        // invalidation tracker all leave it out, so it survives both the drop and the clear.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper reads on later opens. INSERT OR REPLACE on
        // the same id keeps a single row, which is overwritten rather than duplicated if this runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a80d8ee798ed346d3150f52b9b9110bb')");
      }

      // Removes the eleven entity tables but not room_master_table. The library calls this before
      // rebuilding the schema from scratch, and createAllTables then recreates the tables empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order does not matter because no table declares a foreign key. IF EXISTS keeps the
        // call from failing on a partly created file.
        _db.execSQL("DROP TABLE IF EXISTS `contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `inboxes`");
        _db.execSQL("DROP TABLE IF EXISTS `teammates`");
        _db.execSQL("DROP TABLE IF EXISTS `teamchat_recent_interactions`");
        _db.execSQL("DROP TABLE IF EXISTS `teamchat_interactions`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_interactions`");
        _db.execSQL("DROP TABLE IF EXISTS `interactions`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `internal_channels`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_details`");
        _db.execSQL("DROP TABLE IF EXISTS `room_table`");
        // mCallbacks holds the RoomDatabase callbacks supplied when the database was built, and is
        // null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks have no work here; entries are only checked for null
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs after createAllTables on a newly created file. It does no table work of its own.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks have no work here; entries are only checked for null
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has accepted the stored identity hash.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle that RoomDatabase uses for later queries and transactions. The
        // next line gives the same handle to the invalidation tracker, so writes to the tracked
        // tables can reach observers.
        mDatabase = _db;
        DataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks have no work here; entries are only checked for null
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Compares the live schema, table by table, against the layout createAllTables produces, and
      // stops at the first mismatch. A mismatch returns false with a message naming the table, its
      // entity class, and the expected and found TableInfo. RoomOpenHelper treats a false result
      // as an error, for example after a migration, so a column added to an entity without a
      // matching table change fails at open rather than at query time.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the name, SQL type, NOT NULL flag, position in the primary key
        // and default value. Key position is 0 for ordinary columns and counts from 1 for key
        // columns in key order. Each map's capacity matches its table's column count, nine here.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(9);
        _columnsContacts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("givenName", new TableInfo.Column("givenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("familyName", new TableInfo.Column("familyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // contacts has no foreign keys or indices, so both sets stay empty. An index added to the
        // entity would also have to appear here and in createAllTables.
        final HashSet _foreignKeysContacts = new HashSet(0);
        final HashSet _indicesContacts = new HashSet(0);
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        // TableInfo.read takes the columns, foreign keys and indices from the live file. equals
        // compares the columns as a map keyed by name, so column order does not matter. Only
        // names, type affinity, nullability, key positions and defaults count.
        final TableInfo _existingContacts = TableInfo.read(_db, "contacts");
        // A missing table reads back with no columns, which differs from the expected info, so a
        // lost contacts table is also reported here.
        if (! _infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "contacts(com.selderia.mobile.data.local.database.entity.ContactsEntity).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // inboxes expects eight columns with channelId as the only key column. createdDt and
        // unreadCount must read back with INTEGER affinity.
        final HashMap<String, TableInfo.Column> _columnsInboxes = new HashMap<String, TableInfo.Column>(8);
        _columnsInboxes.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxes.put("channelName", new TableInfo.Column("channelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxes.put("displayText", new TableInfo.Column("displayText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxes.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxes.put("channelValue", new TableInfo.Column("channelValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxes.put("createdDt", new TableInfo.Column("createdDt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxes.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxes.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysInboxes = new HashSet(0);
        final HashSet _indicesInboxes = new HashSet(0);
        final TableInfo _infoInboxes = new TableInfo("inboxes", _columnsInboxes, _foreignKeysInboxes, _indicesInboxes);
        final TableInfo _existingInboxes = TableInfo.read(_db, "inboxes");
        if (! _infoInboxes.equals(_existingInboxes)) {
          return new RoomOpenHelper.ValidationResult(false, "inboxes(com.selderia.mobile.data.local.database.entity.ActiveChannelInboxEntity).\n"
                  + " Expected:\n" + _infoInboxes + "\n"
                  + " Found:\n" + _existingInboxes);
        }
        // The three defaults are compared too. DEFAULT false in createAllTables must agree with
        // the "false" given here, and DEFAULT NULL with "NULL".
        final HashMap<String, TableInfo.Column> _columnsTeammates = new HashMap<String, TableInfo.Column>(8);
        _columnsTeammates.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeammates.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeammates.put("firstname", new TableInfo.Column("firstname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeammates.put("lastname", new TableInfo.Column("lastname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeammates.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeammates.put("isConnected", new TableInfo.Column("isConnected", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeammates.put("isBot", new TableInfo.Column("isBot", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeammates.put("botType", new TableInfo.Column("botType", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysTeammates = new HashSet(0);
        final HashSet _indicesTeammates = new HashSet(0);
        final TableInfo _infoTeammates = new TableInfo("teammates", _columnsTeammates, _foreignKeysTeammates, _indicesTeammates);
        final TableInfo _existingTeammates = TableInfo.read(_db, "teammates");
        if (! _infoTeammates.equals(_existingTeammates)) {
          return new RoomOpenHelper.ValidationResult(false, "teammates(com.selderia.mobile.data.models.Teammate).\n"
                  + " Expected:\n" + _infoTeammates + "\n"
                  + " Found:\n" + _existingTeammates);
        }
        // The key positions encode the rule from createAllTables: teammateId carries 1 and id
        // carries 0, so a file keyed by id fails this check. isRoom is the one column expected
        // without NOT NULL, with default false.
        final HashMap<String, TableInfo.Column> _columnsTeamchatRecentInteractions = new HashMap<String, TableInfo.Column>(14);
        _columnsTeamchatRecentInteractions.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("teammateId", new TableInfo.Column("teammateId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("filetype", new TableInfo.Column("filetype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("taskTitle", new TableInfo.Column("taskTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("taskStatus", new TableInfo.Column("taskStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("createdDt", new TableInfo.Column("createdDt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatRecentInteractions.put("isRoom", new TableInfo.Column("isRoom", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysTeamchatRecentInteractions = new HashSet(0);
        final HashSet _indicesTeamchatRecentInteractions = new HashSet(0);
        final TableInfo _infoTeamchatRecentInteractions = new TableInfo("teamchat_recent_interactions", _columnsTeamchatRecentInteractions, _foreignKeysTeamchatRecentInteractions, _indicesTeamchatRecentInteractions);
        final TableInfo _existingTeamchatRecentInteractions = TableInfo.read(_db, "teamchat_recent_interactions");
        if (! _infoTeamchatRecentInteractions.equals(_existingTeamchatRecentInteractions)) {
          return new RoomOpenHelper.ValidationResult(false, "teamchat_recent_interactions(com.selderia.mobile.data.models.teamchat.TeamChatRecentInteractionEntity).\n"
                  + " Expected:\n" + _infoTeamchatRecentInteractions + "\n"
                  + " Found:\n" + _existingTeamchatRecentInteractions);
        }
        // Twenty-three columns. id has key position 1 and msgId position 2, matching PRIMARY
        // KEY(`id`, `msgId`) in that order. Swapping the order in the CREATE statement would
        // change the positions the file reports and fail the comparison.
        final HashMap<String, TableInfo.Column> _columnsTeamchatInteractions = new HashMap<String, TableInfo.Column>(23);
        _columnsTeamchatInteractions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("teammateId", new TableInfo.Column("teammateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("createdDt", new TableInfo.Column("createdDt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("senderAvatar", new TableInfo.Column("senderAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("senderLastName", new TableInfo.Column("senderLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("senderFirstName", new TableInfo.Column("senderFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("taskTitle", new TableInfo.Column("taskTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("taskStatus", new TableInfo.Column("taskStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("filetype", new TableInfo.Column("filetype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("files", new TableInfo.Column("files", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("attachmentType", new TableInfo.Column("attachmentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("fileUri", new TableInfo.Column("fileUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("sendingStatus", new TableInfo.Column("sendingStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamchatInteractions.put("readBy", new TableInfo.Column("readBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysTeamchatInteractions = new HashSet(0);
        final HashSet _indicesTeamchatInteractions = new HashSet(0);
        final TableInfo _infoTeamchatInteractions = new TableInfo("teamchat_interactions", _columnsTeamchatInteractions, _foreignKeysTeamchatInteractions, _indicesTeamchatInteractions);
        final TableInfo _existingTeamchatInteractions = TableInfo.read(_db, "teamchat_interactions");
        if (! _infoTeamchatInteractions.equals(_existingTeamchatInteractions)) {
          return new RoomOpenHelper.ValidationResult(false, "teamchat_interactions(com.selderia.mobile.data.local.database.entity.TeamChatInteractionEntity).\n"
                  + " Expected:\n" + _infoTeamchatInteractions + "\n"
                  + " Found:\n" + _existingTeamchatInteractions);
        }
        // contactId is key position 1 and unclassifiedChannelId is position 2, while id has
        // position 0. The NOT NULL flags mirror the CREATE statement column for column.
        final HashMap<String, TableInfo.Column> _columnsRecentInteractions = new HashMap<String, TableInfo.Column>(21);
        _columnsRecentInteractions.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("channelValue", new TableInfo.Column("channelValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("isArchived", new TableInfo.Column("isArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("text_body", new TableInfo.Column("text_body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("preferredName", new TableInfo.Column("preferredName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("unclassifiedChannelId", new TableInfo.Column("unclassifiedChannelId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("createdDt", new TableInfo.Column("createdDt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentInteractions.put("updatedDt", new TableInfo.Column("updatedDt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysRecentInteractions = new HashSet(0);
        final HashSet _indicesRecentInteractions = new HashSet(0);
        final TableInfo _infoRecentInteractions = new TableInfo("recent_interactions", _columnsRecentInteractions, _foreignKeysRecentInteractions, _indicesRecentInteractions);
        final TableInfo _existingRecentInteractions = TableInfo.read(_db, "recent_interactions");
        if (! _infoRecentInteractions.equals(_existingRecentInteractions)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_interactions(com.selderia.mobile.data.local.database.entity.RecentInteractionEntity).\n"
                  + " Expected:\n" + _infoRecentInteractions + "\n"
                  + " Found:\n" + _existingRecentInteractions);
        }
        // id is the lone key column. The eight nullable columns here correspond exactly to the
        // columns without NOT NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsInteractions = new HashMap<String, TableInfo.Column>(22);
        _columnsInteractions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("channelValue", new TableInfo.Column("channelValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("text_body", new TableInfo.Column("text_body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("createdDt", new TableInfo.Column("createdDt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("updatedDt", new TableInfo.Column("updatedDt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("temporaryId", new TableInfo.Column("temporaryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("translationLanguage", new TableInfo.Column("translationLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("messageTranslation", new TableInfo.Column("messageTranslation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("summarization", new TableInfo.Column("summarization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteractions.put("commentsUsers", new TableInfo.Column("commentsUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysInteractions = new HashSet(0);
        final HashSet _indicesInteractions = new HashSet(0);
        final TableInfo _infoInteractions = new TableInfo("interactions", _columnsInteractions, _foreignKeysInteractions, _indicesInteractions);
        final TableInfo _existingInteractions = TableInfo.read(_db, "interactions");
        if (! _infoInteractions.equals(_existingInteractions)) {
          return new RoomOpenHelper.ValidationResult(false, "interactions(com.selderia.mobile.data.local.database.entity.InteractionEntity).\n"
                  + " Expected:\n" + _infoInteractions + "\n"
                  + " Found:\n" + _existingInteractions);
        }
        // Sixteen columns with notificationId as the key. avatar and roomDetails are the only ones
        // allowed to be NULL.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(16);
        _columnsNotifications.put("notificationDescription", new TableInfo.Column("notificationDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("triggeredByUserId", new TableInfo.Column("triggeredByUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notificationType", new TableInfo.Column("notificationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("additionalData", new TableInfo.Column("additionalData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("createdDt", new TableInfo.Column("createdDt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("updatedDt", new TableInfo.Column("updatedDt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("doNotDisturb", new TableInfo.Column("doNotDisturb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("roomDetails", new TableInfo.Column("roomDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysNotifications = new HashSet(0);
        final HashSet _indicesNotifications = new HashSet(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.selderia.mobile.data.local.database.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // createdDt and updatedDt are expected as TEXT. An entity storing them as INTEGER would
        // fail here, even though inboxes uses INTEGER for its createdDt.
        final HashMap<String, TableInfo.Column> _columnsInternalChannels = new HashMap<String, TableInfo.Column>(16);
        _columnsInternalChannels.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("channelName", new TableInfo.Column("channelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("channelValue", new TableInfo.Column("channelValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("createdDt", new TableInfo.Column("createdDt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("isRecordDisabled", new TableInfo.Column("isRecordDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("textEnabled", new TableInfo.Column("textEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("updatedDt", new TableInfo.Column("updatedDt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("videoEnabled", new TableInfo.Column("videoEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("voiceEnabled", new TableInfo.Column("voiceEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("recording", new TableInfo.Column("recording", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("forwarding", new TableInfo.Column("forwarding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("businessHours", new TableInfo.Column("businessHours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("customVoiceMailUrl", new TableInfo.Column("customVoiceMailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalChannels.put("incomingCustomMessageUrl", new TableInfo.Column("incomingCustomMessageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysInternalChannels = new HashSet(0);
        final HashSet _indicesInternalChannels = new HashSet(0);
        final TableInfo _infoInternalChannels = new TableInfo("internal_channels", _columnsInternalChannels, _foreignKeysInternalChannels, _indicesInternalChannels);
        final TableInfo _existingInternalChannels = TableInfo.read(_db, "internal_channels");
        if (! _infoInternalChannels.equals(_existingInternalChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "internal_channels(com.selderia.mobile.data.local.database.entity.InternalChannelEntity).\n"
                  + " Expected:\n" + _infoInternalChannels + "\n"
                  + " Found:\n" + _existingInternalChannels);
        }
        // Nine columns keyed by contactId. Four of them (contactTags, middleName, preferredName,
        // customFields) may be NULL.
        final HashMap<String, TableInfo.Column> _columnsContactDetails = new HashMap<String, TableInfo.Column>(9);
        _columnsContactDetails.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetails.put("attributes", new TableInfo.Column("attributes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetails.put("channels", new TableInfo.Column("channels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetails.put("contactTags", new TableInfo.Column("contactTags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetails.put("createdDt", new TableInfo.Column("createdDt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetails.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetails.put("preferredName", new TableInfo.Column("preferredName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetails.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetails.put("customFields", new TableInfo.Column("customFields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysContactDetails = new HashSet(0);
        final HashSet _indicesContactDetails = new HashSet(0);
        final TableInfo _infoContactDetails = new TableInfo("contact_details", _columnsContactDetails, _foreignKeysContactDetails, _indicesContactDetails);
        final TableInfo _existingContactDetails = TableInfo.read(_db, "contact_details");
        if (! _infoContactDetails.equals(_existingContactDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_details(com.selderia.mobile.data.local.database.entity.ContactDetailsEntity).\n"
                  + " Expected:\n" + _infoContactDetails + "\n"
                  + " Found:\n" + _existingContactDetails);
        }
        // The names here are the snake_case ones from createAllTables, because columns are matched
        // by their stored names.
        final HashMap<String, TableInfo.Column> _columnsRoomTable = new HashMap<String, TableInfo.Column>(7);
        _columnsRoomTable.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTable.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTable.put("created_dt", new TableInfo.Column("created_dt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTable.put("private", new TableInfo.Column("private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTable.put("room_name", new TableInfo.Column("room_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTable.put("tenant_id", new TableInfo.Column("tenant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTable.put("updated_dt", new TableInfo.Column("updated_dt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysRoomTable = new HashSet(0);
        final HashSet _indicesRoomTable = new HashSet(0);
        final TableInfo _infoRoomTable = new TableInfo("room_table", _columnsRoomTable, _foreignKeysRoomTable, _indicesRoomTable);
        final TableInfo _existingRoomTable = TableInfo.read(_db, "room_table");
        if (! _infoRoomTable.equals(_existingRoomTable)) {
          return new RoomOpenHelper.ValidationResult(false, "room_table(com.selderia.mobile.data.local.database.entity.RoomEntity).\n"
                  + " Expected:\n" + _infoRoomTable + "\n"
                  + " Found:\n" + _existingRoomTable);
        }
        // Reached only when all eleven tables matched; a true result lets the open go on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a80d8ee798ed346d3150f52b9b9110bb", "a80d8ee798ed346d3150f52b9b9110bb");
    // The SupportSQLiteOpenHelper configuration below cannot be built without a context, so a
    // missing one fails here with a direct message.
    final Context _context = configuration.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the configured open helper factory must be the framework one
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build();
    // configuration.name passes through unchanged; a null name gives an in-memory database. The
    // returned helper calls _openCallback on create, upgrade and open.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Lists every table that observers can watch; a write to any of them marks the queries that read
  // it as stale. A table left out of this list stays readable, but LiveData or Flow queries on it
  // would never be told about changes.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has an FTS shadow table and no database view is
    // declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contacts","inboxes","teammates","teamchat_recent_interactions","teamchat_interactions","recent_interactions","interactions","notifications","internal_channels","contact_details","room_table");
  }

  // Returns an empty list because no auto-migration exists for this version-1 schema; the given
  // spec map is not read.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  // No auto-migration needs a spec class, so the set is empty and no spec instances have to be
  // supplied.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each of the eleven DAO interfaces to the converter classes it needs supplied at build
  // time. Every list is empty, so none depends on a provided type converter.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
    _typeConvertersMap.put(MemberDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    _typeConvertersMap.put(InteractionDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChatRoomDao.class, Collections.emptyList());
    _typeConvertersMap.put(MessageDao2.class, Collections.emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    _typeConvertersMap.put(ContactDetailsDao.class, Collections.emptyList());
    _typeConvertersMap.put(TeamChatRoomDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Uses double-checked lazy creation. The first read runs without the lock and returns the cached
  // UserDaoImpl once it is set. Otherwise the lock on this database object is taken and the field
  // is checked again, so two threads racing on the first call still create only one instance. The
  // ten getters below follow the same pattern.
  @Override
  public ChatRoomDao getChatRoomDao() {
    if (_contactsDAO != null) {
      return _contactsDAO;
    } else {
      // Every DAO getter locks this same monitor, so first-time creation of different DAOs is
      // serialized; each getter takes the lock only until its field is set.
      synchronized(this) {
        // Checked again under the lock because another thread may have filled the field between
        // the unlocked read and taking the monitor.
        if(_contactsDAO == null) {
          _contactsDAO = new UserDaoImpl(this);
        }
        return _contactsDAO;
      }
    }
  }

  // Returns the one InboxDaoImpl for this database, built on the first call; getChannelDao
  // forwards here.
  @Override
  public ChannelDao inboxesDAO() {
    if (_inboxesDAO != null) {
      return _inboxesDAO;
    } else {
      synchronized(this) {
        if(_inboxesDAO == null) {
          _inboxesDAO = new InboxDaoImpl(this);
        }
        return _inboxesDAO;
      }
    }
  }

  // Returns the shared InternalChannelDaoImpl; getMemberDao forwards here.
  @Override
  public MemberDao internalChannelsDAO() {
    if (_internalChannelsDAO != null) {
      return _internalChannelsDAO;
    } else {
      synchronized(this) {
        if(_internalChannelsDAO == null) {
          _internalChannelsDAO = new InternalChannelDaoImpl(this);
        }
        return _internalChannelsDAO;
      }
    }
  }

  // Returns the shared NotificationDao_Impl. getNotificationDao forwards here, and
  // getNotificationDao2 forwards to getNotificationDao, so all three return the same object.
  @Override
  public NotificationDao notificationsDAO() {
    if (_notificationsDAO != null) {
      return _notificationsDAO;
    } else {
      synchronized(this) {
        if(_notificationsDAO == null) {
          _notificationsDAO = new NotificationDao_Impl(this);
        }
        return _notificationsDAO;
      }
    }
  }

  // Returns the shared RecentInteractionDaoImpl under the UserDao type. Unlike most getters, no
  // other method forwards to it.
  @Override
  public UserDao getUserDao() {
    if (_recentInteractionsDAO != null) {
      return _recentInteractionsDAO;
    } else {
      synchronized(this) {
        if(_recentInteractionsDAO == null) {
          _recentInteractionsDAO = new RecentInteractionDaoImpl(this);
        }
        return _recentInteractionsDAO;
      }
    }
  }

  // Returns the shared InteractionDaoImpl; getMessageDao2 forwards here.
  @Override
  public MessageDao2 interactionsDAO() {
    if (_interactionsDAO != null) {
      return _interactionsDAO;
    } else {
      synchronized(this) {
        if(_interactionsDAO == null) {
          _interactionsDAO = new InteractionDaoImpl(this);
        }
        return _interactionsDAO;
      }
    }
  }

  // Returns the shared TeammateDaoImpl; getConversationDao forwards here.
  @Override
  public ConversationDao conversationDao() {
    if (_teammatesDAO != null) {
      return _teammatesDAO;
    } else {
      synchronized(this) {
        if(_teammatesDAO == null) {
          _teammatesDAO = new TeammateDaoImpl(this);
        }
        return _teammatesDAO;
      }
    }
  }

  // Returns the shared TeamChatRecentInteractionDaoImpl; getMessageDao forwards here.
  @Override
  public MessageDao messageDao() {
    if (_teamChatRecentInteractionsDAO != null) {
      return _teamChatRecentInteractionsDAO;
    } else {
      synchronized(this) {
        if(_teamChatRecentInteractionsDAO == null) {
          _teamChatRecentInteractionsDAO = new TeamChatRecentInteractionDaoImpl(this);
        }
        return _teamChatRecentInteractionsDAO;
      }
    }
  }

  // Returns the shared TeamChatInteractionDaoImpl; getInteractionDao forwards here.
  @Override
  public InteractionDao attachmentDao() {
    if (_teamChatInteractionsDAO != null) {
      return _teamChatInteractionsDAO;
    } else {
      synchronized(this) {
        if(_teamChatInteractionsDAO == null) {
          _teamChatInteractionsDAO = new TeamChatInteractionDaoImpl(this);
        }
        return _teamChatInteractionsDAO;
      }
    }
  }

  // Returns the shared ContactDetailsDaoImpl; getContactDetailsDao forwards here.
  @Override
  public ContactDetailsDao contactDetailsDao() {
    if (_contactDetailsDAO != null) {
      return _contactDetailsDAO;
    } else {
      synchronized(this) {
        if(_contactDetailsDAO == null) {
          _contactDetailsDAO = new ContactDetailsDaoImpl(this);
        }
        return _contactDetailsDAO;
      }
    }
  }

  // Returns the shared RoomDaoImpl; teamChatRoomDao forwards here.
  @Override
  public TeamChatRoomDao settingsDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDaoImpl(this);
        }
        return _roomDao;
      }
    }
  }

  // Goes through two hops, getNotificationDao and then notificationsDAO, so it returns the same
  // cached instance as both.
  @Override
  public NotificationDao getNotificationDao2() {
    return getNotificationDao();
  }

  // Alias of inboxesDAO, with no cache of its own.
  @Override
  public ChannelDao getChannelDao() {
    return inboxesDAO();
  }

  // Alias of internalChannelsDAO, returning the same InternalChannelDaoImpl.
  @Override
  public MemberDao getMemberDao() {
    return internalChannelsDAO();
  }

  // Alias of notificationsDAO; getNotificationDao2 also ends here.
  @Override
  public NotificationDao getNotificationDao() {
    return notificationsDAO();
  }

  // Alias of interactionsDAO, returning the same InteractionDaoImpl.
  @Override
  public MessageDao2 getMessageDao2() {
    return interactionsDAO();
  }

  // Alias of conversationDao, returning the same TeammateDaoImpl.
  @Override
  public ConversationDao getConversationDao() {
    return conversationDao();
  }

  // Alias of messageDao, returning the same TeamChatRecentInteractionDaoImpl.
  @Override
  public MessageDao getMessageDao() {
    return messageDao();
  }

  // Alias of attachmentDao, returning the same TeamChatInteractionDaoImpl.
  @Override
  public InteractionDao getInteractionDao() {
    return attachmentDao();
  }

  // Alias of contactDetailsDao, returning the same ContactDetailsDaoImpl.
  @Override
  public ContactDetailsDao getContactDetailsDao() {
    return contactDetailsDao();
  }

  // Alias of settingsDao, returning the same RoomDaoImpl.
  @Override
  public TeamChatRoomDao teamChatRoomDao() {
    return settingsDao();
  }

  // Deletes every row from the eleven tables but keeps the tables, the identity row and the cached
  // DAO objects.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Opening the transaction through the base class lets the invalidation tracker see the
      // writes, so observers of these tables are notified once it ends.
      super.beginTransaction();
      // All deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and the transaction is not committed, so every table keeps its rows.
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `inboxes`");
      _db.execSQL("DELETE FROM `teammates`");
      _db.execSQL("DELETE FROM `teamchat_recent_interactions`");
      _db.execSQL("DELETE FROM `teamchat_interactions`");
      _db.execSQL("DELETE FROM `recent_interactions`");
      _db.execSQL("DELETE FROM `interactions`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `internal_channels`");
      _db.execSQL("DELETE FROM `contact_details`");
      _db.execSQL("DELETE FROM `room_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded; without the success mark, it undoes them.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes back into the main file. The cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller already held an
      // outer one and the line above only closed the nested level. Otherwise it rebuilds the file
      // to release the space the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
