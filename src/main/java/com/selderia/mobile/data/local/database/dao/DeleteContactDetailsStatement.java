/*
 * Supplies the shared statement that deletes every row of contact_details. ContactDetailsDaoImpl
 * acquires it, runs it inside a transaction and then releases it.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class DeleteContactDetailsStatement extends SharedSQLiteStatement {

    final ContactDetailsDaoImpl dao;

    @Override
    public final String createQuery() {
        return "DELETE FROM contact_details";
    }

    public DeleteContactDetailsStatement(ContactDetailsDaoImpl dao, DataBase database) {
        super(database);
        this.dao = dao;
    }
}
