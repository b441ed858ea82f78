package com.selderia.mobile.data.local.database.entity

import app.chat.model.InteractionEntity

/** A stored message of a conversation: a row of the interactions table. */
typealias MessageEntity = InteractionEntity
