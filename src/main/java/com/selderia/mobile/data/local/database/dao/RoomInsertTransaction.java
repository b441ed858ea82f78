/*
 * Inserts a single RoomEntity through RoomDaoImpl's insertion adapter inside a database
 * transaction, and returns Unit so it can run as a Callable. If the insert throws,
 * setTransactionSuccessful is skipped and endTransaction rolls the write back.
 */
package com.selderia.mobile.data.local.database.dao;

import app.chat.model.RoomEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomInsertTransaction implements Callable<Unit> {
  final RoomDaoImpl dao;

  final RoomEntity room;

  public RoomInsertTransaction(final RoomDaoImpl dao, final RoomEntity room) {
    this.dao = dao;
    this.room = room;
  }

  @Override
  public Unit call() {
    RoomDaoImpl.getDatabase(dao).beginTransaction();
    try {
      RoomDaoImpl.getInsertionAdapter(dao).insert(room);
      RoomDaoImpl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RoomDaoImpl.getDatabase(dao).endTransaction();
    }
  }
}
