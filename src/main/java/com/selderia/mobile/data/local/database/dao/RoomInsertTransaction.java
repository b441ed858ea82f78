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
    RoomDaoImpl.getDatabase(dao).b();
    try {
      RoomDaoImpl.getInsertionAdapter(dao).f(room);
      RoomDaoImpl.getDatabase(dao).w();
      return Unit.a;
    } finally {
      RoomDaoImpl.getDatabase(dao).s();
    }
  }
}
