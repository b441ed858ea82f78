/*
 * Deletion adapter that removes interaction rows one entity at a time, matching on the id column
 * alone.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.annotation.NonNull;

import com.selderia.mobile.data.local.database.DataBase;

import app.chat.model.InteractionEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class InteractionDeletionAdapter extends EntityDeletionOrUpdateAdapter<InteractionEntity> {
  final InteractionDaoImpl dao;

  public InteractionDeletionAdapter(final InteractionDaoImpl dao, final DataBase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM `interactions` WHERE `id` = ?";
  }

  @Override
  public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final InteractionEntity entity) {
    // A null id binds NULL, and since `id` = NULL is never true in SQL, such an entity deletes
    // nothing rather than failing.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
  }
}
