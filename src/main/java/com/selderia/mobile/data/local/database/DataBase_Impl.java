package com.selderia.mobile.data.local.database;

import android.content.Context;

import androidx.room.f_2;
import androidx.room.l_2;
import androidx.room.r_2;

import com.selderia.mobile.data.local.database.dao.ChannelDao;
import com.selderia.mobile.data.local.database.dao.ContactDetailsDao;
import com.selderia.mobile.data.local.database.dao.ContactDetailsDao_Impl;
import com.selderia.mobile.data.local.database.dao.ConversationDao;
import com.selderia.mobile.data.local.database.dao.ConversationDao_Impl;
import com.selderia.mobile.data.local.database.dao.InboxDao_Impl;
import com.selderia.mobile.data.local.database.dao.InteractionDao;
import com.selderia.mobile.data.local.database.dao.InteractionDao_Impl;
import com.selderia.mobile.data.local.database.dao.InternalChannelDao_Impl;
import com.selderia.mobile.data.local.database.dao.MemberDao;
import com.selderia.mobile.data.local.database.dao.MessageDao;
import com.selderia.mobile.data.local.database.dao.MessageDao2;
import com.selderia.mobile.data.local.database.dao.MessageDao2_Impl;
import com.selderia.mobile.data.local.database.dao.MessageDao_Impl;
import com.selderia.mobile.data.local.database.dao.NotificationDao;
import com.selderia.mobile.data.local.database.dao.NotificationDao_Impl;
import com.selderia.mobile.data.local.database.dao.RecentInteractionDao;
import com.selderia.mobile.data.local.database.dao.RecentInteractionDao_Impl;
import com.selderia.mobile.data.local.database.dao.TeamChatRoomDao;
import com.selderia.mobile.data.local.database.dao.TeamChatRoomDao_Impl;
import com.selderia.mobile.data.local.database.dao.UserDao;
import com.selderia.mobile.data.local.database.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for eleven tables. Every CREATE statement, every column spec in the
 * validation step, every table name given to the invalidation tracker and every DAO getter has to
 * be edited together. Otherwise the database either fails validation when it opens or stops
 * notifying observers about one of its tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBase_Impl extends DataBase {
  private volatile UserDao _contactsDAO;

  private volatile ChannelDao _inboxesDAO;

  private volatile MemberDao _internalChannelsDAO;

  private volatile NotificationDao _notificationsDAO;

  private volatile RecentInteractionDao _recentInteractionsDAO;

  private volatile MessageDao2 _interactionsDAO;

  private volatile ConversationDao _teammatesDAO;

  private volatile MessageDao _teamChatRecentInteractionsDAO;

  private volatile InteractionDao _teamChatInteractionsDAO;

  private volatile ContactDetailsDao _contactDetailsDAO;

  private volatile TeamChatRoomDao _roomDao;

  @Override
  public d3.b_2 e(f_2 configuration) {
    final r_2 _openCallback = new r_2(configuration, new r_2.a_2() {
      @Override
      public void a(e3.a_2 _db) {
        _db.j("CREATE TABLE IF NOT EXISTS `contacts` (`id` TEXT NOT NULL, `givenName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `avatar` TEXT, `email` TEXT NOT NULL, `gender` TEXT NOT NULL, `birthday` TEXT NOT NULL, `address` TEXT NOT NULL, `isBlocked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.j("CREATE TABLE IF NOT EXISTS `inboxes` (`channelId` TEXT NOT NULL, `channelName` TEXT NOT NULL, `displayText` TEXT NOT NULL, `channelType` TEXT NOT NULL, `channelValue` TEXT NOT NULL, `createdDt` INTEGER NOT NULL, `tenantId` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
        // The DEFAULT false clauses have to match the default strings "false" and "NULL" declared
        // in the validation step, character for character, or validation will fail.
        _db.j("CREATE TABLE IF NOT EXISTS `teammates` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `firstname` TEXT NOT NULL, `lastname` TEXT NOT NULL, `avatar` TEXT, `isConnected` INTEGER NOT NULL DEFAULT false, `isBot` INTEGER NOT NULL DEFAULT false, `botType` TEXT DEFAULT NULL, PRIMARY KEY(`id`))");
        // The primary key is teammateId, not id, so this table holds one row per teammate.
        // Inserting a second interaction for the same teammate replaces the first one under an OR
        // REPLACE insert.
        _db.j("CREATE TABLE IF NOT EXISTS `teamchat_recent_interactions` (`id` TEXT NOT NULL, `teammateId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `direction` TEXT NOT NULL, `text` TEXT NOT NULL, `filename` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `filetype` TEXT NOT NULL, `taskTitle` TEXT NOT NULL, `taskStatus` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `createdDt` INTEGER NOT NULL, `isRoom` INTEGER DEFAULT false, PRIMARY KEY(`teammateId`))");
        // The key is composite (id, msgId). Two rows with the same id can exist as long as their
        // msgId differs.
        _db.j("CREATE TABLE IF NOT EXISTS `teamchat_interactions` (`id` TEXT NOT NULL, `direction` TEXT NOT NULL, `teammateId` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `createdDt` INTEGER NOT NULL, `senderAvatar` TEXT, `senderLastName` TEXT, `senderFirstName` TEXT, `taskTitle` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `taskStatus` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `filename` TEXT NOT NULL, `filetype` TEXT NOT NULL, `files` TEXT NOT NULL, `attachmentType` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `fileUri` TEXT NOT NULL, `sendingStatus` TEXT NOT NULL, `text` TEXT NOT NULL, `msgId` INTEGER NOT NULL, `readBy` TEXT NOT NULL, PRIMARY KEY(`id`, `msgId`))");
        // The key is composite (contactId, unclassifiedChannelId), so there is one recent row per
        // contact and channel pair. The id column is not unique here.
        _db.j("CREATE TABLE IF NOT EXISTS `recent_interactions` (`id` TEXT NOT NULL, `channelType` TEXT NOT NULL, `channelValue` TEXT NOT NULL, `channelId` TEXT NOT NULL, `isArchived` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `senderName` TEXT, `userId` TEXT, `text_body` TEXT NOT NULL, `type` TEXT NOT NULL, `direction` TEXT NOT NULL, `status` TEXT NOT NULL, `contactId` TEXT NOT NULL, `avatar` TEXT, `lastname` TEXT, `firstname` TEXT, `preferredName` TEXT, `unclassifiedChannelId` TEXT NOT NULL, `date` INTEGER NOT NULL, `createdDt` INTEGER NOT NULL, `updatedDt` INTEGER NOT NULL, PRIMARY KEY(`contactId`, `unclassifiedChannelId`))");
        _db.j("CREATE TABLE IF NOT EXISTS `interactions` (`id` TEXT NOT NULL, `contactId` TEXT, `channelId` TEXT NOT NULL, `channelType` TEXT NOT NULL, `channelValue` TEXT NOT NULL, `userId` TEXT, `type` TEXT NOT NULL, `text_body` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `direction` TEXT NOT NULL, `status` TEXT NOT NULL, `date` INTEGER NOT NULL, `createdDt` INTEGER NOT NULL, `updatedDt` INTEGER NOT NULL, `senderName` TEXT, `temporaryId` INTEGER NOT NULL, `translationLanguage` TEXT, `messageTranslation` TEXT, `summarization` TEXT, `commentsCount` INTEGER, `commentsUsers` TEXT, PRIMARY KEY(`id`))");
        // updatedDt is TEXT while createdDt is INTEGER in this same table. Validation checks each
        // type separately.
        _db.j("CREATE TABLE IF NOT EXISTS `notifications` (`notificationDescription` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `notificationId` TEXT NOT NULL, `userId` TEXT NOT NULL, `triggeredByUserId` TEXT NOT NULL, `notificationType` TEXT NOT NULL, `read` INTEGER NOT NULL, `additionalData` TEXT NOT NULL, `createdDt` INTEGER NOT NULL, `username` TEXT NOT NULL, `updatedDt` TEXT NOT NULL, `avatar` TEXT, `doNotDisturb` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `roomDetails` TEXT, PRIMARY KEY(`notificationId`))");
        // createdDt and updatedDt are TEXT in this table, whereas most other tables store
        // createdDt as INTEGER. The validation step expects the same types.
        _db.j("CREATE TABLE IF NOT EXISTS `internal_channels` (`channelId` TEXT NOT NULL, `channelName` TEXT NOT NULL, `channelType` TEXT NOT NULL, `channelValue` TEXT NOT NULL, `createdDt` TEXT NOT NULL, `isRecordDisabled` INTEGER NOT NULL, `tenantId` TEXT NOT NULL, `textEnabled` INTEGER NOT NULL, `updatedDt` TEXT NOT NULL, `videoEnabled` INTEGER NOT NULL, `voiceEnabled` INTEGER NOT NULL, `recording` INTEGER, `forwarding` TEXT, `businessHours` TEXT NOT NULL, `customVoiceMailUrl` TEXT, `incomingCustomMessageUrl` TEXT, PRIMARY KEY(`channelId`))");
        _db.j("CREATE TABLE IF NOT EXISTS `contact_details` (`contactId` TEXT NOT NULL, `attributes` TEXT NOT NULL, `channels` TEXT NOT NULL, `contactTags` TEXT, `createdDt` TEXT NOT NULL, `middleName` TEXT, `preferredName` TEXT, `tenantId` TEXT NOT NULL, `customFields` TEXT, PRIMARY KEY(`contactId`))");
        _db.j("CREATE TABLE IF NOT EXISTS `room_table` (`room_id` TEXT NOT NULL, `avatar` TEXT, `created_dt` INTEGER, `private` INTEGER NOT NULL, `room_name` TEXT NOT NULL, `tenant_id` TEXT NOT NULL, `updated_dt` INTEGER, PRIMARY KEY(`room_id`))");
        // Room keeps its bookkeeping in this table. The fixed id 42 makes sure the INSERT OR
        // REPLACE below leaves exactly one row.
        _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is compared against the schema on later opens. Any change to a
        // CREATE statement needs a new hash here and a matching change in the validation step.
        _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a80d8ee798ed346d3150f52b9b9110bb')");
      }

      @Override
      public void b(e3.a_2 _db) {
        // Every table is dropped, and this has to cover every table created above. A table left
        // behind would survive a destructive reset and could break the next create pass.
        _db.j("DROP TABLE IF EXISTS `contacts`");
        _db.j("DROP TABLE IF EXISTS `inboxes`");
        _db.j("DROP TABLE IF EXISTS `teammates`");
        _db.j("DROP TABLE IF EXISTS `teamchat_recent_interactions`");
        _db.j("DROP TABLE IF EXISTS `teamchat_interactions`");
        _db.j("DROP TABLE IF EXISTS `recent_interactions`");
        _db.j("DROP TABLE IF EXISTS `interactions`");
        _db.j("DROP TABLE IF EXISTS `notifications`");
        _db.j("DROP TABLE IF EXISTS `internal_channels`");
        _db.j("DROP TABLE IF EXISTS `contact_details`");
        _db.j("DROP TABLE IF EXISTS `room_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks have no work here; entries are only checked for null
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void c() {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks have no work here; entries are only checked for null
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(e3.a_2 _db) {
        // mDatabase has to be set before t(_db) runs, so that anything t reaches through the
        // database instance already sees the open connection.
        mDatabase = _db;
        DataBase_Impl.this.t(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks have no work here; entries are only checked for null
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public r_2.b_2 e(e3.a_2 _db) {
        // Column specs have this shape: (primary key position, type affinity, name, declared type,
        // default, not null). Position 0 means the column is not in the key, 1 means it is the
        // first key column, and 2 means it is the second key column of a composite key.
        final HashMap<String, b3.b_2.a_2> _columnsContacts = new HashMap<String, b3.b_2.a_2>(9);
        _columnsContacts.put("id", new b3.b_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsContacts.put("givenName", new b3.b_2.a_2(0, 1, "givenName", "TEXT", null, true));
        _columnsContacts.put("familyName", new b3.b_2.a_2(0, 1, "familyName", "TEXT", null, true));
        _columnsContacts.put("avatar", new b3.b_2.a_2(0, 1, "avatar", "TEXT", null, false));
        _columnsContacts.put("email", new b3.b_2.a_2(0, 1, "email", "TEXT", null, true));
        _columnsContacts.put("gender", new b3.b_2.a_2(0, 1, "gender", "TEXT", null, true));
        _columnsContacts.put("birthday", new b3.b_2.a_2(0, 1, "birthday", "TEXT", null, true));
        _columnsContacts.put("address", new b3.b_2.a_2(0, 1, "address", "TEXT", null, true));
        _columnsContacts.put("isBlocked", new b3.b_2.a_2(0, 1, "isBlocked", "INTEGER", null, true));
        final HashSet _foreignKeysContacts = new HashSet(0);
        final HashSet _indicesContacts = new HashSet(0);
        final b3.b_2 _infoContacts = new b3.b_2("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final b3.b_2 _existingContacts = b3.b_2.a(_db, "contacts");
        // The first table that does not match stops the check, and the result reports only that
        // table. The Expected and Found dumps in the message are what show which column has
        // drifted.
        if (! _infoContacts.equals(_existingContacts)) {
          return new r_2.b_2(false, "contacts(com.selderia.mobile.data.local.database.entity.ContactsEntity).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        final HashMap<String, b3.b_2.a_2> _columnsInboxes = new HashMap<String, b3.b_2.a_2>(8);
        _columnsInboxes.put("channelId", new b3.b_2.a_2(1, 1, "channelId", "TEXT", null, true));
        _columnsInboxes.put("channelName", new b3.b_2.a_2(0, 1, "channelName", "TEXT", null, true));
        _columnsInboxes.put("displayText", new b3.b_2.a_2(0, 1, "displayText", "TEXT", null, true));
        _columnsInboxes.put("channelType", new b3.b_2.a_2(0, 1, "channelType", "TEXT", null, true));
        _columnsInboxes.put("channelValue", new b3.b_2.a_2(0, 1, "channelValue", "TEXT", null, true));
        _columnsInboxes.put("createdDt", new b3.b_2.a_2(0, 1, "createdDt", "INTEGER", null, true));
        _columnsInboxes.put("tenantId", new b3.b_2.a_2(0, 1, "tenantId", "TEXT", null, true));
        _columnsInboxes.put("unreadCount", new b3.b_2.a_2(0, 1, "unreadCount", "INTEGER", null, true));
        final HashSet _foreignKeysInboxes = new HashSet(0);
        final HashSet _indicesInboxes = new HashSet(0);
        final b3.b_2 _infoInboxes = new b3.b_2("inboxes", _columnsInboxes, _foreignKeysInboxes, _indicesInboxes);
        final b3.b_2 _existingInboxes = b3.b_2.a(_db, "inboxes");
        if (! _infoInboxes.equals(_existingInboxes)) {
          return new r_2.b_2(false, "inboxes(com.selderia.mobile.data.local.database.entity.ActiveChannelInboxEntity).\n"
                  + " Expected:\n" + _infoInboxes + "\n"
                  + " Found:\n" + _existingInboxes);
        }
        final HashMap<String, b3.b_2.a_2> _columnsTeammates = new HashMap<String, b3.b_2.a_2>(8);
        _columnsTeammates.put("id", new b3.b_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsTeammates.put("username", new b3.b_2.a_2(0, 1, "username", "TEXT", null, true));
        _columnsTeammates.put("firstname", new b3.b_2.a_2(0, 1, "firstname", "TEXT", null, true));
        _columnsTeammates.put("lastname", new b3.b_2.a_2(0, 1, "lastname", "TEXT", null, true));
        _columnsTeammates.put("avatar", new b3.b_2.a_2(0, 1, "avatar", "TEXT", null, false));
        // The default value string "false" has to equal the DEFAULT text in the CREATE statement
        // exactly. Changing one of them without the other makes validation fail.
        _columnsTeammates.put("isConnected", new b3.b_2.a_2(0, 1, "isConnected", "INTEGER", "false", true));
        _columnsTeammates.put("isBot", new b3.b_2.a_2(0, 1, "isBot", "INTEGER", "false", true));
        _columnsTeammates.put("botType", new b3.b_2.a_2(0, 1, "botType", "TEXT", "NULL", false));
        final HashSet _foreignKeysTeammates = new HashSet(0);
        final HashSet _indicesTeammates = new HashSet(0);
        final b3.b_2 _infoTeammates = new b3.b_2("teammates", _columnsTeammates, _foreignKeysTeammates, _indicesTeammates);
        final b3.b_2 _existingTeammates = b3.b_2.a(_db, "teammates");
        if (! _infoTeammates.equals(_existingTeammates)) {
          return new r_2.b_2(false, "teammates(com.selderia.mobile.data.models.Teammate).\n"
                  + " Expected:\n" + _infoTeammates + "\n"
                  + " Found:\n" + _existingTeammates);
        }
        final HashMap<String, b3.b_2.a_2> _columnsTeamchatRecentInteractions = new HashMap<String, b3.b_2.a_2>(14);
        _columnsTeamchatRecentInteractions.put("id", new b3.b_2.a_2(0, 1, "id", "TEXT", null, true));
        // teammateId is key position 1 and id is 0, which mirrors PRIMARY KEY(`teammateId`) in the
        // CREATE statement.
        _columnsTeamchatRecentInteractions.put("teammateId", new b3.b_2.a_2(1, 1, "teammateId", "TEXT", null, true));
        _columnsTeamchatRecentInteractions.put("type", new b3.b_2.a_2(0, 1, "type", "TEXT", null, true));
        _columnsTeamchatRecentInteractions.put("status", new b3.b_2.a_2(0, 1, "status", "TEXT", null, true));
        _columnsTeamchatRecentInteractions.put("direction", new b3.b_2.a_2(0, 1, "direction", "TEXT", null, true));
        _columnsTeamchatRecentInteractions.put("text", new b3.b_2.a_2(0, 1, "text", "TEXT", null, true));
        _columnsTeamchatRecentInteractions.put("filename", new b3.b_2.a_2(0, 1, "filename", "TEXT", null, true));
        _columnsTeamchatRecentInteractions.put("fileUrl", new b3.b_2.a_2(0, 1, "fileUrl", "TEXT", null, true));
        _columnsTeamchatRecentInteractions.put("filetype", new b3.b_2.a_2(0, 1, "filetype", "TEXT", null, true));
        _columnsTeamchatRecentInteractions.put("taskTitle", new b3.b_2.a_2(0, 1, "taskTitle", "TEXT", null, true));
        _columnsTeamchatRecentInteractions.put("taskStatus", new b3.b_2.a_2(0, 1, "taskStatus", "TEXT", null, true));
        _columnsTeamchatRecentInteractions.put("taskId", new b3.b_2.a_2(0, 1, "taskId", "INTEGER", null, true));
        _columnsTeamchatRecentInteractions.put("createdDt", new b3.b_2.a_2(0, 1, "createdDt", "INTEGER", null, true));
        // isRoom is nullable and defaults to "false". This matches `isRoom INTEGER DEFAULT false`,
        // which has no NOT NULL.
        _columnsTeamchatRecentInteractions.put("isRoom", new b3.b_2.a_2(0, 1, "isRoom", "INTEGER", "false", false));
        final HashSet _foreignKeysTeamchatRecentInteractions = new HashSet(0);
        final HashSet _indicesTeamchatRecentInteractions = new HashSet(0);
        final b3.b_2 _infoTeamchatRecentInteractions = new b3.b_2("teamchat_recent_interactions", _columnsTeamchatRecentInteractions, _foreignKeysTeamchatRecentInteractions, _indicesTeamchatRecentInteractions);
        final b3.b_2 _existingTeamchatRecentInteractions = b3.b_2.a(_db, "teamchat_recent_interactions");
        if (! _infoTeamchatRecentInteractions.equals(_existingTeamchatRecentInteractions)) {
          return new r_2.b_2(false, "teamchat_recent_interactions(com.selderia.mobile.data.models.teamchat.TeamChatRecentInteractionEntity).\n"
                  + " Expected:\n" + _infoTeamchatRecentInteractions + "\n"
                  + " Found:\n" + _existingTeamchatRecentInteractions);
        }
        final HashMap<String, b3.b_2.a_2> _columnsTeamchatInteractions = new HashMap<String, b3.b_2.a_2>(23);
        _columnsTeamchatInteractions.put("id", new b3.b_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsTeamchatInteractions.put("direction", new b3.b_2.a_2(0, 1, "direction", "TEXT", null, true));
        _columnsTeamchatInteractions.put("teammateId", new b3.b_2.a_2(0, 1, "teammateId", "TEXT", null, true));
        _columnsTeamchatInteractions.put("status", new b3.b_2.a_2(0, 1, "status", "TEXT", null, true));
        _columnsTeamchatInteractions.put("type", new b3.b_2.a_2(0, 1, "type", "TEXT", null, true));
        _columnsTeamchatInteractions.put("createdDt", new b3.b_2.a_2(0, 1, "createdDt", "INTEGER", null, true));
        _columnsTeamchatInteractions.put("senderAvatar", new b3.b_2.a_2(0, 1, "senderAvatar", "TEXT", null, false));
        _columnsTeamchatInteractions.put("senderLastName", new b3.b_2.a_2(0, 1, "senderLastName", "TEXT", null, false));
        _columnsTeamchatInteractions.put("senderFirstName", new b3.b_2.a_2(0, 1, "senderFirstName", "TEXT", null, false));
        _columnsTeamchatInteractions.put("taskTitle", new b3.b_2.a_2(0, 1, "taskTitle", "TEXT", null, true));
        _columnsTeamchatInteractions.put("taskId", new b3.b_2.a_2(0, 1, "taskId", "INTEGER", null, true));
        _columnsTeamchatInteractions.put("taskStatus", new b3.b_2.a_2(0, 1, "taskStatus", "TEXT", null, true));
        _columnsTeamchatInteractions.put("fileUrl", new b3.b_2.a_2(0, 1, "fileUrl", "TEXT", null, true));
        _columnsTeamchatInteractions.put("filename", new b3.b_2.a_2(0, 1, "filename", "TEXT", null, true));
        _columnsTeamchatInteractions.put("filetype", new b3.b_2.a_2(0, 1, "filetype", "TEXT", null, true));
        _columnsTeamchatInteractions.put("files", new b3.b_2.a_2(0, 1, "files", "TEXT", null, true));
        _columnsTeamchatInteractions.put("attachmentType", new b3.b_2.a_2(0, 1, "attachmentType", "TEXT", null, true));
        _columnsTeamchatInteractions.put("mimeType", new b3.b_2.a_2(0, 1, "mimeType", "TEXT", null, true));
        _columnsTeamchatInteractions.put("fileUri", new b3.b_2.a_2(0, 1, "fileUri", "TEXT", null, true));
        _columnsTeamchatInteractions.put("sendingStatus", new b3.b_2.a_2(0, 1, "sendingStatus", "TEXT", null, true));
        _columnsTeamchatInteractions.put("text", new b3.b_2.a_2(0, 1, "text", "TEXT", null, true));
        // Position 2 marks msgId as the second part of the composite key (id, msgId). Putting the
        // key columns in a different order fails the comparison.
        _columnsTeamchatInteractions.put("msgId", new b3.b_2.a_2(2, 1, "msgId", "INTEGER", null, true));
        _columnsTeamchatInteractions.put("readBy", new b3.b_2.a_2(0, 1, "readBy", "TEXT", null, true));
        final HashSet _foreignKeysTeamchatInteractions = new HashSet(0);
        final HashSet _indicesTeamchatInteractions = new HashSet(0);
        final b3.b_2 _infoTeamchatInteractions = new b3.b_2("teamchat_interactions", _columnsTeamchatInteractions, _foreignKeysTeamchatInteractions, _indicesTeamchatInteractions);
        final b3.b_2 _existingTeamchatInteractions = b3.b_2.a(_db, "teamchat_interactions");
        if (! _infoTeamchatInteractions.equals(_existingTeamchatInteractions)) {
          return new r_2.b_2(false, "teamchat_interactions(com.selderia.mobile.data.local.database.entity.TeamChatInteractionEntity).\n"
                  + " Expected:\n" + _infoTeamchatInteractions + "\n"
                  + " Found:\n" + _existingTeamchatInteractions);
        }
        final HashMap<String, b3.b_2.a_2> _columnsRecentInteractions = new HashMap<String, b3.b_2.a_2>(21);
        _columnsRecentInteractions.put("id", new b3.b_2.a_2(0, 1, "id", "TEXT", null, true));
        _columnsRecentInteractions.put("channelType", new b3.b_2.a_2(0, 1, "channelType", "TEXT", null, true));
        _columnsRecentInteractions.put("channelValue", new b3.b_2.a_2(0, 1, "channelValue", "TEXT", null, true));
        _columnsRecentInteractions.put("channelId", new b3.b_2.a_2(0, 1, "channelId", "TEXT", null, true));
        _columnsRecentInteractions.put("isArchived", new b3.b_2.a_2(0, 1, "isArchived", "INTEGER", null, true));
        _columnsRecentInteractions.put("isBlocked", new b3.b_2.a_2(0, 1, "isBlocked", "INTEGER", null, true));
        _columnsRecentInteractions.put("senderName", new b3.b_2.a_2(0, 1, "senderName", "TEXT", null, false));
        _columnsRecentInteractions.put("userId", new b3.b_2.a_2(0, 1, "userId", "TEXT", null, false));
        _columnsRecentInteractions.put("text_body", new b3.b_2.a_2(0, 1, "text_body", "TEXT", null, true));
        _columnsRecentInteractions.put("type", new b3.b_2.a_2(0, 1, "type", "TEXT", null, true));
        _columnsRecentInteractions.put("direction", new b3.b_2.a_2(0, 1, "direction", "TEXT", null, true));
        _columnsRecentInteractions.put("status", new b3.b_2.a_2(0, 1, "status", "TEXT", null, true));
        // contactId is key position 1. Together with unclassifiedChannelId at position 2 below, it
        // forms the composite key.
        _columnsRecentInteractions.put("contactId", new b3.b_2.a_2(1, 1, "contactId", "TEXT", null, true));
        _columnsRecentInteractions.put("avatar", new b3.b_2.a_2(0, 1, "avatar", "TEXT", null, false));
        _columnsRecentInteractions.put("lastname", new b3.b_2.a_2(0, 1, "lastname", "TEXT", null, false));
        _columnsRecentInteractions.put("firstname", new b3.b_2.a_2(0, 1, "firstname", "TEXT", null, false));
        _columnsRecentInteractions.put("preferredName", new b3.b_2.a_2(0, 1, "preferredName", "TEXT", null, false));
        _columnsRecentInteractions.put("unclassifiedChannelId", new b3.b_2.a_2(2, 1, "unclassifiedChannelId", "TEXT", null, true));
        _columnsRecentInteractions.put("date", new b3.b_2.a_2(0, 1, "date", "INTEGER", null, true));
        _columnsRecentInteractions.put("createdDt", new b3.b_2.a_2(0, 1, "createdDt", "INTEGER", null, true));
        _columnsRecentInteractions.put("updatedDt", new b3.b_2.a_2(0, 1, "updatedDt", "INTEGER", null, true));
        final HashSet _foreignKeysRecentInteractions = new HashSet(0);
        final HashSet _indicesRecentInteractions = new HashSet(0);
        final b3.b_2 _infoRecentInteractions = new b3.b_2("recent_interactions", _columnsRecentInteractions, _foreignKeysRecentInteractions, _indicesRecentInteractions);
        final b3.b_2 _existingRecentInteractions = b3.b_2.a(_db, "recent_interactions");
        if (! _infoRecentInteractions.equals(_existingRecentInteractions)) {
          return new r_2.b_2(false, "recent_interactions(com.selderia.mobile.data.local.database.entity.RecentInteractionEntity).\n"
                  + " Expected:\n" + _infoRecentInteractions + "\n"
                  + " Found:\n" + _existingRecentInteractions);
        }
        final HashMap<String, b3.b_2.a_2> _columnsInteractions = new HashMap<String, b3.b_2.a_2>(22);
        _columnsInteractions.put("id", new b3.b_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsInteractions.put("contactId", new b3.b_2.a_2(0, 1, "contactId", "TEXT", null, false));
        _columnsInteractions.put("channelId", new b3.b_2.a_2(0, 1, "channelId", "TEXT", null, true));
        _columnsInteractions.put("channelType", new b3.b_2.a_2(0, 1, "channelType", "TEXT", null, true));
        _columnsInteractions.put("channelValue", new b3.b_2.a_2(0, 1, "channelValue", "TEXT", null, true));
        _columnsInteractions.put("userId", new b3.b_2.a_2(0, 1, "userId", "TEXT", null, false));
        _columnsInteractions.put("type", new b3.b_2.a_2(0, 1, "type", "TEXT", null, true));
        _columnsInteractions.put("text_body", new b3.b_2.a_2(0, 1, "text_body", "TEXT", null, true));
        _columnsInteractions.put("from", new b3.b_2.a_2(0, 1, "from", "TEXT", null, true));
        _columnsInteractions.put("to", new b3.b_2.a_2(0, 1, "to", "TEXT", null, true));
        _columnsInteractions.put("direction", new b3.b_2.a_2(0, 1, "direction", "TEXT", null, true));
        _columnsInteractions.put("status", new b3.b_2.a_2(0, 1, "status", "TEXT", null, true));
        _columnsInteractions.put("date", new b3.b_2.a_2(0, 1, "date", "INTEGER", null, true));
        _columnsInteractions.put("createdDt", new b3.b_2.a_2(0, 1, "createdDt", "INTEGER", null, true));
        _columnsInteractions.put("updatedDt", new b3.b_2.a_2(0, 1, "updatedDt", "INTEGER", null, true));
        _columnsInteractions.put("senderName", new b3.b_2.a_2(0, 1, "senderName", "TEXT", null, false));
        _columnsInteractions.put("temporaryId", new b3.b_2.a_2(0, 1, "temporaryId", "INTEGER", null, true));
        _columnsInteractions.put("translationLanguage", new b3.b_2.a_2(0, 1, "translationLanguage", "TEXT", null, false));
        _columnsInteractions.put("messageTranslation", new b3.b_2.a_2(0, 1, "messageTranslation", "TEXT", null, false));
        _columnsInteractions.put("summarization", new b3.b_2.a_2(0, 1, "summarization", "TEXT", null, false));
        _columnsInteractions.put("commentsCount", new b3.b_2.a_2(0, 1, "commentsCount", "INTEGER", null, false));
        _columnsInteractions.put("commentsUsers", new b3.b_2.a_2(0, 1, "commentsUsers", "TEXT", null, false));
        final HashSet _foreignKeysInteractions = new HashSet(0);
        final HashSet _indicesInteractions = new HashSet(0);
        final b3.b_2 _infoInteractions = new b3.b_2("interactions", _columnsInteractions, _foreignKeysInteractions, _indicesInteractions);
        final b3.b_2 _existingInteractions = b3.b_2.a(_db, "interactions");
        if (! _infoInteractions.equals(_existingInteractions)) {
          return new r_2.b_2(false, "interactions(com.selderia.mobile.data.local.database.entity.InteractionEntity).\n"
                  + " Expected:\n" + _infoInteractions + "\n"
                  + " Found:\n" + _existingInteractions);
        }
        final HashMap<String, b3.b_2.a_2> _columnsNotifications = new HashMap<String, b3.b_2.a_2>(16);
        _columnsNotifications.put("notificationDescription", new b3.b_2.a_2(0, 1, "notificationDescription", "TEXT", null, true));
        _columnsNotifications.put("tenantId", new b3.b_2.a_2(0, 1, "tenantId", "TEXT", null, true));
        _columnsNotifications.put("notificationId", new b3.b_2.a_2(1, 1, "notificationId", "TEXT", null, true));
        _columnsNotifications.put("userId", new b3.b_2.a_2(0, 1, "userId", "TEXT", null, true));
        _columnsNotifications.put("triggeredByUserId", new b3.b_2.a_2(0, 1, "triggeredByUserId", "TEXT", null, true));
        _columnsNotifications.put("notificationType", new b3.b_2.a_2(0, 1, "notificationType", "TEXT", null, true));
        _columnsNotifications.put("read", new b3.b_2.a_2(0, 1, "read", "INTEGER", null, true));
        _columnsNotifications.put("additionalData", new b3.b_2.a_2(0, 1, "additionalData", "TEXT", null, true));
        _columnsNotifications.put("createdDt", new b3.b_2.a_2(0, 1, "createdDt", "INTEGER", null, true));
        _columnsNotifications.put("username", new b3.b_2.a_2(0, 1, "username", "TEXT", null, true));
        // This column is declared TEXT to match the CREATE statement, even though createdDt in the
        // same table is INTEGER.
        _columnsNotifications.put("updatedDt", new b3.b_2.a_2(0, 1, "updatedDt", "TEXT", null, true));
        _columnsNotifications.put("avatar", new b3.b_2.a_2(0, 1, "avatar", "TEXT", null, false));
        _columnsNotifications.put("doNotDisturb", new b3.b_2.a_2(0, 1, "doNotDisturb", "INTEGER", null, true));
        _columnsNotifications.put("firstName", new b3.b_2.a_2(0, 1, "firstName", "TEXT", null, true));
        _columnsNotifications.put("lastName", new b3.b_2.a_2(0, 1, "lastName", "TEXT", null, true));
        _columnsNotifications.put("roomDetails", new b3.b_2.a_2(0, 1, "roomDetails", "TEXT", null, false));
        final HashSet _foreignKeysNotifications = new HashSet(0);
        final HashSet _indicesNotifications = new HashSet(0);
        final b3.b_2 _infoNotifications = new b3.b_2("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final b3.b_2 _existingNotifications = b3.b_2.a(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new r_2.b_2(false, "notifications(com.selderia.mobile.data.local.database.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        final HashMap<String, b3.b_2.a_2> _columnsInternalChannels = new HashMap<String, b3.b_2.a_2>(16);
        _columnsInternalChannels.put("channelId", new b3.b_2.a_2(1, 1, "channelId", "TEXT", null, true));
        _columnsInternalChannels.put("channelName", new b3.b_2.a_2(0, 1, "channelName", "TEXT", null, true));
        _columnsInternalChannels.put("channelType", new b3.b_2.a_2(0, 1, "channelType", "TEXT", null, true));
        _columnsInternalChannels.put("channelValue", new b3.b_2.a_2(0, 1, "channelValue", "TEXT", null, true));
        _columnsInternalChannels.put("createdDt", new b3.b_2.a_2(0, 1, "createdDt", "TEXT", null, true));
        _columnsInternalChannels.put("isRecordDisabled", new b3.b_2.a_2(0, 1, "isRecordDisabled", "INTEGER", null, true));
        _columnsInternalChannels.put("tenantId", new b3.b_2.a_2(0, 1, "tenantId", "TEXT", null, true));
        _columnsInternalChannels.put("textEnabled", new b3.b_2.a_2(0, 1, "textEnabled", "INTEGER", null, true));
        _columnsInternalChannels.put("updatedDt", new b3.b_2.a_2(0, 1, "updatedDt", "TEXT", null, true));
        _columnsInternalChannels.put("videoEnabled", new b3.b_2.a_2(0, 1, "videoEnabled", "INTEGER", null, true));
        _columnsInternalChannels.put("voiceEnabled", new b3.b_2.a_2(0, 1, "voiceEnabled", "INTEGER", null, true));
        _columnsInternalChannels.put("recording", new b3.b_2.a_2(0, 1, "recording", "INTEGER", null, false));
        _columnsInternalChannels.put("forwarding", new b3.b_2.a_2(0, 1, "forwarding", "TEXT", null, false));
        _columnsInternalChannels.put("businessHours", new b3.b_2.a_2(0, 1, "businessHours", "TEXT", null, true));
        _columnsInternalChannels.put("customVoiceMailUrl", new b3.b_2.a_2(0, 1, "customVoiceMailUrl", "TEXT", null, false));
        _columnsInternalChannels.put("incomingCustomMessageUrl", new b3.b_2.a_2(0, 1, "incomingCustomMessageUrl", "TEXT", null, false));
        final HashSet _foreignKeysInternalChannels = new HashSet(0);
        final HashSet _indicesInternalChannels = new HashSet(0);
        final b3.b_2 _infoInternalChannels = new b3.b_2("internal_channels", _columnsInternalChannels, _foreignKeysInternalChannels, _indicesInternalChannels);
        final b3.b_2 _existingInternalChannels = b3.b_2.a(_db, "internal_channels");
        if (! _infoInternalChannels.equals(_existingInternalChannels)) {
          return new r_2.b_2(false, "internal_channels(com.selderia.mobile.data.local.database.entity.InternalChannelEntity).\n"
                  + " Expected:\n" + _infoInternalChannels + "\n"
                  + " Found:\n" + _existingInternalChannels);
        }
        final HashMap<String, b3.b_2.a_2> _columnsContactDetails = new HashMap<String, b3.b_2.a_2>(9);
        _columnsContactDetails.put("contactId", new b3.b_2.a_2(1, 1, "contactId", "TEXT", null, true));
        _columnsContactDetails.put("attributes", new b3.b_2.a_2(0, 1, "attributes", "TEXT", null, true));
        _columnsContactDetails.put("channels", new b3.b_2.a_2(0, 1, "channels", "TEXT", null, true));
        _columnsContactDetails.put("contactTags", new b3.b_2.a_2(0, 1, "contactTags", "TEXT", null, false));
        _columnsContactDetails.put("createdDt", new b3.b_2.a_2(0, 1, "createdDt", "TEXT", null, true));
        _columnsContactDetails.put("middleName", new b3.b_2.a_2(0, 1, "middleName", "TEXT", null, false));
        _columnsContactDetails.put("preferredName", new b3.b_2.a_2(0, 1, "preferredName", "TEXT", null, false));
        _columnsContactDetails.put("tenantId", new b3.b_2.a_2(0, 1, "tenantId", "TEXT", null, true));
        _columnsContactDetails.put("customFields", new b3.b_2.a_2(0, 1, "customFields", "TEXT", null, false));
        final HashSet _foreignKeysContactDetails = new HashSet(0);
        final HashSet _indicesContactDetails = new HashSet(0);
        final b3.b_2 _infoContactDetails = new b3.b_2("contact_details", _columnsContactDetails, _foreignKeysContactDetails, _indicesContactDetails);
        final b3.b_2 _existingContactDetails = b3.b_2.a(_db, "contact_details");
        if (! _infoContactDetails.equals(_existingContactDetails)) {
          return new r_2.b_2(false, "contact_details(com.selderia.mobile.data.local.database.entity.ContactDetailsEntity).\n"
                  + " Expected:\n" + _infoContactDetails + "\n"
                  + " Found:\n" + _existingContactDetails);
        }
        final HashMap<String, b3.b_2.a_2> _columnsRoomTable = new HashMap<String, b3.b_2.a_2>(7);
        _columnsRoomTable.put("room_id", new b3.b_2.a_2(1, 1, "room_id", "TEXT", null, true));
        _columnsRoomTable.put("avatar", new b3.b_2.a_2(0, 1, "avatar", "TEXT", null, false));
        _columnsRoomTable.put("created_dt", new b3.b_2.a_2(0, 1, "created_dt", "INTEGER", null, false));
        _columnsRoomTable.put("private", new b3.b_2.a_2(0, 1, "private", "INTEGER", null, true));
        _columnsRoomTable.put("room_name", new b3.b_2.a_2(0, 1, "room_name", "TEXT", null, true));
        _columnsRoomTable.put("tenant_id", new b3.b_2.a_2(0, 1, "tenant_id", "TEXT", null, true));
        _columnsRoomTable.put("updated_dt", new b3.b_2.a_2(0, 1, "updated_dt", "INTEGER", null, false));
        final HashSet _foreignKeysRoomTable = new HashSet(0);
        final HashSet _indicesRoomTable = new HashSet(0);
        final b3.b_2 _infoRoomTable = new b3.b_2("room_table", _columnsRoomTable, _foreignKeysRoomTable, _indicesRoomTable);
        final b3.b_2 _existingRoomTable = b3.b_2.a(_db, "room_table");
        if (! _infoRoomTable.equals(_existingRoomTable)) {
          return new r_2.b_2(false, "room_table(com.selderia.mobile.data.local.database.entity.RoomEntity).\n"
                  + " Expected:\n" + _infoRoomTable + "\n"
                  + " Found:\n" + _existingRoomTable);
        }
        // This point is only reached when all eleven tables matched their expected layout.
        return new r_2.b_2(true, null);
      }
    });
    // A context is required to build the open helper. Without one, opening fails right away with
    // this exception instead of failing later.
    final Context _context = configuration.b;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the configured open helper factory must be the framework one
    ((e3.c_2) configuration.a).getClass();
    // The open helper uses configuration.c as the database name and runs the callbacks above for
    // create, drop, open and validate.
    return new e3.b_2(_context, configuration.c, _openCallback);
  }

  @Override
  public l_2 d() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the tables the invalidation tracker watches. A table left out of this list will
    // not trigger observers when its rows change.
    return new l_2(this, _shadowTablesMap, _viewTables, "contacts","inboxes","teammates","teamchat_recent_interactions","teamchat_interactions","recent_interactions","interactions","notifications","internal_channels","contact_details","room_table");
  }

  @Override
  public List<a3.b_2> f() {
    // There are no auto-migrations, so the list is empty.
    return Arrays.asList(new a3.b_2[0]);
  }

  @Override
  public Set<Class<? extends a3.a_2>> l() {
    // No auto-migration specs are registered, so a new empty set is returned.
    final HashSet<Class<? extends a3.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a3.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> m() {
    // Every DAO maps to an empty list, so none of them needs a type converter. A DAO added later
    // should get an entry here as well.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
    _typeConvertersMap.put(MemberDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    _typeConvertersMap.put(InteractionDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentInteractionDao.class, Collections.emptyList());
    _typeConvertersMap.put(MessageDao2.class, Collections.emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    _typeConvertersMap.put(ContactDetailsDao.class, Collections.emptyList());
    _typeConvertersMap.put(TeamChatRoomDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // The getter and field names do not match the DAO types they return; for example, teamChatDao
  // returns the UserDao. Call sites use the getter name, so renaming a getter affects its callers
  // and the overridden declaration.
  @Override
  public UserDao teamChatDao() {
    // This is double-checked lazy creation. The volatile field makes sure other threads see a
    // fully built instance, and the second check inside the lock stops two threads from both
    // creating one. Only one instance is ever created for each database object.
    if (_contactsDAO != null) {
      return _contactsDAO;
    } else {
      synchronized(this) {
        if(_contactsDAO == null) {
          _contactsDAO = new UserDao_Impl(this);
        }
        return _contactsDAO;
      }
    }
  }

  // This getter returns InboxDao_Impl as the ChannelDao, using the same double-checked lazy
  // creation as above.
  @Override
  public ChannelDao inboxesDAO() {
    if (_inboxesDAO != null) {
      return _inboxesDAO;
    } else {
      synchronized(this) {
        if(_inboxesDAO == null) {
          _inboxesDAO = new InboxDao_Impl(this);
        }
        return _inboxesDAO;
      }
    }
  }

  // This getter returns InternalChannelDao_Impl as the MemberDao, created once under the lock.
  @Override
  public MemberDao internalChannelsDAO() {
    if (_internalChannelsDAO != null) {
      return _internalChannelsDAO;
    } else {
      synchronized(this) {
        if(_internalChannelsDAO == null) {
          _internalChannelsDAO = new InternalChannelDao_Impl(this);
        }
        return _internalChannelsDAO;
      }
    }
  }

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

  @Override
  public RecentInteractionDao recentInteractionsDAO() {
    if (_recentInteractionsDAO != null) {
      return _recentInteractionsDAO;
    } else {
      synchronized(this) {
        if(_recentInteractionsDAO == null) {
          _recentInteractionsDAO = new RecentInteractionDao_Impl(this);
        }
        return _recentInteractionsDAO;
      }
    }
  }

  @Override
  public MessageDao2 interactionsDAO() {
    if (_interactionsDAO != null) {
      return _interactionsDAO;
    } else {
      synchronized(this) {
        if(_interactionsDAO == null) {
          _interactionsDAO = new MessageDao2_Impl(this);
        }
        return _interactionsDAO;
      }
    }
  }

  // The field is named _teammatesDAO but holds the ConversationDao, created once under the lock.
  @Override
  public ConversationDao conversationDao() {
    if (_teammatesDAO != null) {
      return _teammatesDAO;
    } else {
      synchronized(this) {
        if(_teammatesDAO == null) {
          _teammatesDAO = new ConversationDao_Impl(this);
        }
        return _teammatesDAO;
      }
    }
  }

  // The field is named _teamChatRecentInteractionsDAO but holds the MessageDao.
  @Override
  public MessageDao messageDao() {
    if (_teamChatRecentInteractionsDAO != null) {
      return _teamChatRecentInteractionsDAO;
    } else {
      synchronized(this) {
        if(_teamChatRecentInteractionsDAO == null) {
          _teamChatRecentInteractionsDAO = new MessageDao_Impl(this);
        }
        return _teamChatRecentInteractionsDAO;
      }
    }
  }

  // attachmentDao returns the InteractionDao, and it is stored in _teamChatInteractionsDAO.
  @Override
  public InteractionDao attachmentDao() {
    if (_teamChatInteractionsDAO != null) {
      return _teamChatInteractionsDAO;
    } else {
      synchronized(this) {
        if(_teamChatInteractionsDAO == null) {
          _teamChatInteractionsDAO = new InteractionDao_Impl(this);
        }
        return _teamChatInteractionsDAO;
      }
    }
  }

  @Override
  public ContactDetailsDao contactDetailsDao() {
    if (_contactDetailsDAO != null) {
      return _contactDetailsDAO;
    } else {
      synchronized(this) {
        if(_contactDetailsDAO == null) {
          _contactDetailsDAO = new ContactDetailsDao_Impl(this);
        }
        return _contactDetailsDAO;
      }
    }
  }

  // settingsDao returns the TeamChatRoomDao, created once under the lock.
  @Override
  public TeamChatRoomDao settingsDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new TeamChatRoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }
}
