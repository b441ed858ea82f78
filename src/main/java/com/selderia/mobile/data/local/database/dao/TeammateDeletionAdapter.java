/*
 * Deletes teammate rows by primary key. Room's adapter builds its statement from createQuery and
 * calls bind for each Teammate, which puts that teammate's id into placeholder 1.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.selderia.mobile.data.local.database.DataBase;
import models.Teammate;

public final class TeammateDeletionAdapter extends EntityDeletionOrUpdateAdapter<Teammate> {
  final TeammateDaoImpl teammateDao;

  public TeammateDeletionAdapter(TeammateDaoImpl teammateDaoImpl, DataBase database) {
    super(database);
    this.teammateDao=teammateDaoImpl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `teammates` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement packageName, Teammate interactionType) {
    // A null id is bound as SQL NULL; because id = NULL never holds in SQL, such a teammate
    // deletes no row.
    if (interactionType.getId() == null) {
      int accountIds = 1;
      packageName.bindNull(accountIds);
    } else {
      int accountIds = 1;
      packageName.bindString(accountIds, interactionType.getId());
    }
  }
}
