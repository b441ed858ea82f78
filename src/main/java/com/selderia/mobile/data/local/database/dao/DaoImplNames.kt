package com.selderia.mobile.data.local.database.dao

/** The team-chat interactions DAO implementation under the name its helpers use. */
typealias TeamChatInteractionDao_Impl = TeamChatInteractionDaoImpl
