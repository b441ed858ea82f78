/*
 * Deletes contact_details rows by contactId: createQuery supplies a DELETE with one placeholder,
 * and bind fills it from each entity passed to the adapter.
 */
package com.selderia.mobile.data.local.database.dao;

import com.selderia.mobile.data.local.database.DataBase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.chat.model.ContactDetails;

public final class ContactDetailDeletionAdapter extends EntityDeletionOrUpdateAdapter<ContactDetails> {
  private final ContactDetailsDaoImpl __contactDetailsDao;

  public ContactDetailDeletionAdapter(final ContactDetailsDaoImpl __contactDetailsDao,
      final DataBase database) {
    super(database);
    this.__contactDetailsDao = __contactDetailsDao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `contact_details` WHERE `contactId` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final ContactDetails entity) {
    // A null contactId binds SQL NULL, and "contactId = NULL" is never true in SQL, so such an
    // entity deletes no rows.
    if (entity.getContactId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getContactId());
    }
  }
}
