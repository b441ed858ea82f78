/*
 * Replaces the stored conversation for an id by deleting it and then inserting the first teammate;
 * an empty list throws after the delete.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.conversationDao

import com.selderia.mobile.data.local.database.DataBase
import models.Teammate

suspend fun replaceTeammateInvoke(dataBase: DataBase, id: String, teammate: List<Teammate>) {
    dataBase.conversationDao().deleteConversation(id)
    dataBase.conversationDao().insertConversation(
        teammate[0]
    )
}
