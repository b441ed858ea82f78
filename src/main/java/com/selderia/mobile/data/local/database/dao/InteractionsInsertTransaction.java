/*
 * Inserts a list of interactions through RecentInteractionDaoImpl's insertion adapter inside one
 * database transaction, and returns Unit for use as a Callable. If the insert throws,
 * setTransactionSuccessful is skipped and endTransaction rolls back, so the list is stored
 * entirely or not at all.
 */
package com.selderia.mobile.data.local.database.dao;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InteractionsInsertTransaction implements Callable<Unit> {
  final RecentInteractionDaoImpl dao;

  // A raw List whose elements are handed to the adapter unchecked.
  final List interactions;

  public InteractionsInsertTransaction(final RecentInteractionDaoImpl dao,
      final List interactions) {
    this.dao = dao;
    this.interactions = interactions;
  }

  @Override
  public Unit call() {
    RecentInteractionDaoImpl.getDatabase(dao).beginTransaction();
    try {
      RecentInteractionDaoImpl.getInsertionAdapter(dao).insert(interactions);
      RecentInteractionDaoImpl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RecentInteractionDaoImpl.getDatabase(dao).endTransaction();
    }
  }
}
