/*
 * Binds the fields of an ActiveChannelInboxEntity into one INSERT OR REPLACE on the inboxes table,
 * for use as Room's insertion adapter. createQuery supplies the SQL with eight placeholders, and
 * bind fills them in column order. Nullable strings are stored as NULL, the channel type as its
 * constant name, the creation time as epoch milliseconds through the DAO's shared
 * DateTimeConverter, and the unread count as an integer. The stored type names must match the ones
 * InboxDaoImpl.parseChannelType reads back, or reading the row later throws.
 */
package com.selderia.mobile.data.local.database.dao;

import com.selderia.mobile.data.local.database.DataBase;

import app.chat.model.ActiveChannelInboxEntity;
import app.model.ChannelType;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveChannelInboxInsertAdapter extends EntityInsertionAdapter<ActiveChannelInboxEntity> {
  // The owning DAO, kept so bind can reach the DateTimeConverter it shares with the list query.
  final InboxDaoImpl dao;

  public ActiveChannelInboxInsertAdapter(final InboxDaoImpl dao, final DataBase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR REPLACE makes a row that collides on a primary or unique key overwrite the stored row
    // instead of failing the insert. Placeholders 1 to 8 follow this column list, and bind must
    // use the same order.
    final var _query =
        "INSERT OR REPLACE INTO `inboxes` (`channelId`,`channelName`,`displayText`,`channelType`,`channelValue`,`createdDt`,`tenantId`,`unreadCount`) VALUES (?,?,?,?,?,?,?,?)";
    return _query;
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final ActiveChannelInboxEntity entity) {
    if (entity.getChannelId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getChannelId());
    }
    if (entity.getChannelName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getChannelName());
    }
    if (entity.getDisplayText() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getDisplayText());
    }
    if (entity.getChannelType() == null) {
      statement.bindNull(4);
    } else {
      final ChannelType _channelType = entity.getChannelType();
      String _tmp;
      if (_channelType == null) {
        _tmp = null;
      } else {
        // Each constant is stored under its exact name, e.g. WHATSAPP becomes "WHATSAPP". A
        // constant not listed here reaches default and throws, which aborts the insert.
        switch (_channelType) {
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
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _channelType);
        }
      }
      statement.bindString(4, _tmp);
    }
    if (entity.getChannelValue() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getChannelValue());
    }
    // createdDt has no null branch: it always goes through the converter and is bound as a long in
    // column 6.
    final long _tmp_1 = InboxDaoImpl.getDateTimeConverter(dao).toEpochMillis(entity.getCreatedDt());
    statement.bindLong(6, _tmp_1);
    if (entity.getTenantId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getTenantId());
    }
    // unreadCount is an int widened to long, with no null case.
    statement.bindLong(8, entity.getUnreadCount());
  }
}
