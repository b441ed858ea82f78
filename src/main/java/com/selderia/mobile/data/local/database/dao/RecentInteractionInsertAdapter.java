/*
 * Writes RecentInteractionEntity objects into the recent_interactions table with INSERT OR
 * REPLACE, so an entity that collides with an existing row on a key or unique constraint
 * overwrites that row instead of failing. createQuery gives the 21-column statement, and bind
 * fills its placeholders 1 to 21 in the same column order. Enums are stored by constant name,
 * booleans as 1 or 0, the message status through the owning DAO's fromMessageStatus, and the three
 * timestamps as epoch milliseconds through the DAO's LocalDateTime converter. The stored forms
 * must match what the DAO's read-side converters expect.
 */
package com.selderia.mobile.data.local.database.dao;

import com.selderia.mobile.data.local.database.DataBase;

import androidx.room.EntityInsertionAdapter;
import app.chat.model.RecentInteractionEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecentInteractionInsertAdapter extends EntityInsertionAdapter<RecentInteractionEntity> {
  /**
   * The owning DAO, used inside bind for its status converter and its LocalDateTime converter.
   */
  private final RecentInteractionDaoImpl __recentInteractionDao;

  public RecentInteractionInsertAdapter(final RecentInteractionDaoImpl __recentInteractionDao,
      final DataBase database) {
    super(database);
    this.__recentInteractionDao = __recentInteractionDao;
  }

  @Override
  public String createQuery() {
    // Column order here fixes the placeholder indices used in bind. Adding or moving a column
    // means renumbering every later bind call, and the 21 placeholders must stay equal to the 21
    // columns.
    return "INSERT OR REPLACE INTO `recent_interactions` (`id`,`channelType`,`channelValue`,`channelId`,`isArchived`,`isBlocked`,`senderName`,`userId`,`text_body`,`type`,`direction`,`status`,`contactId`,`avatar`,`lastname`,`firstname`,`preferredName`,`unclassifiedChannelId`,`date`,`createdDt`,`updatedDt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final RecentInteractionEntity entity) {
    // Each nullable string follows this pattern: a null getter result binds SQL NULL, and any
    // other value binds the string at that column's 1-based index.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getChannelType() == null) {
      statement.bindNull(2);
    } else {
      final String _tmp;
      if (entity.getChannelType() == null) {
        _tmp = null;
      } else {
        // The channel type is stored as the exact name of the enum constant, so CHAT is written as
        // the text "CHAT".
        switch (entity.getChannelType()) {
          case PHONE:
            _tmp = "PHONE";
            break;
          case FACEBOOK:
            _tmp = "FACEBOOK";
            break;
          case CHAT:
            _tmp = "CHAT";
            break;
          case EMAIL:
            _tmp = "EMAIL";
            break;
          case YOBI:
            _tmp = "YOBI";
            break;
          case TWITTER:
            _tmp = "TWITTER";
            break;
          case ZOOM:
            _tmp = "ZOOM";
            break;
          case INSTAGRAM:
            _tmp = "INSTAGRAM";
            break;
          case VIBER:
            _tmp = "VIBER";
            break;
          case CHAT_WIDGET:
            _tmp = "CHAT_WIDGET";
            break;
          case WHATSAPP:
            _tmp = "WHATSAPP";
            break;
          default:
            // A constant not listed in the switch stops the bind with IllegalArgumentException, so
            // a new ChannelType value needs a case here before it can be saved.
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.getChannelType());
        }
      }
      statement.bindString(2, _tmp);
    }
    if (entity.getChannelValue() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getChannelValue());
    }
    if (entity.getChannelId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getChannelId());
    }
    // SQLite has no boolean type, so isArchived and isBlocked are written as integers: true
    // becomes 1 and false becomes 0.
    final int _tmp_1 = entity.isArchived() ? 1 : 0;
    statement.bindLong(5, _tmp_1);
    final int _tmp_2 = entity.isBlocked() ? 1 : 0;
    statement.bindLong(6, _tmp_2);
    if (entity.getSenderName() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getSenderName());
    }
    if (entity.getUserId() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getUserId());
    }
    if (entity.getText_body() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getText_body());
    }
    if (entity.getType() == null) {
      statement.bindNull(10);
    } else {
      final String _tmp_3;
      if (entity.getType() == null) {
        _tmp_3 = null;
      } else {
        // Interaction types are written by name in the same way, and an unlisted constant throws.
        switch (entity.getType()) {
          case VOICE:
            _tmp_3 = "VOICE";
            break;
          case WEB_CALL:
            _tmp_3 = "WEB_CALL";
            break;
          case MESSAGE:
            _tmp_3 = "MESSAGE";
            break;
          case TASK:
            _tmp_3 = "TASK";
            break;
          case NOTE:
            _tmp_3 = "NOTE";
            break;
          case EMAIL:
            _tmp_3 = "EMAIL";
            break;
          default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.getType());
        }
      }
      statement.bindString(10, _tmp_3);
    }
    if (entity.getDirection() == null) {
      statement.bindNull(11);
    } else {
      final String _tmp_4;
      if (entity.getDirection() == null) {
        _tmp_4 = null;
      } else {
        // Direction is written as "INBOUND" or "OUTBOUND", and any other constant throws.
        switch (entity.getDirection()) {
          case INBOUND:
            _tmp_4 = "INBOUND";
            break;
          case OUTBOUND:
            _tmp_4 = "OUTBOUND";
            break;
          default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.getDirection());
        }
      }
      statement.bindString(11, _tmp_4);
    }
    if (entity.getStatus() == null) {
      statement.bindNull(12);
    } else {
      // The status text comes from the DAO's fromMessageStatus rather than from a switch here, so
      // its stored format is whatever that converter produces.
      final String _tmp_5 = __recentInteractionDao.fromMessageStatus(entity.getStatus());
      statement.bindString(12, _tmp_5);
    }
    if (entity.getContactId() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getContactId());
    }
    if (entity.getAvatar() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getAvatar());
    }
    if (entity.getLastname() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getLastname());
    }
    if (entity.getFirstname() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.getFirstname());
    }
    if (entity.getPreferredName() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getPreferredName());
    }
    if (entity.getUnclassifiedChannelId() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.getUnclassifiedChannelId());
    }
    // All three timestamps go through the DAO's toEpochMillis and are bound as longs at indices 19
    // to 21, with no bindNull path.
    final long _tmp_6 = __recentInteractionDao.getLocalDateTimeConverter().toEpochMillis(entity.getDate());
    statement.bindLong(19, _tmp_6);
    final long _tmp_7 = __recentInteractionDao.getLocalDateTimeConverter().toEpochMillis(entity.getCreatedDt());
    statement.bindLong(20, _tmp_7);
    final long _tmp_8 = __recentInteractionDao.getLocalDateTimeConverter().toEpochMillis(entity.getUpdatedDt());
    statement.bindLong(21, _tmp_8);
  }
}
