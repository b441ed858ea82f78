/*
 * Extension members expose InteractionDaoImpl's database, date converter and enum converters to
 * Kotlin helpers by passing the DAO to its static accessors, and a factory builds entities from
 * cursor values. The factory takes every column as read, possibly null. It rejects a null in any
 * required column with an IllegalStateException that names the column. Optional columns and the
 * three dates go straight through to the entity.
 */
package com.selderia.mobile.data.local.database.dao

import androidx.room.RoomDatabase
import app.chat.MessageStatus
import app.chat.model.InteractionEntity
import app.ixletia.IxleTiaUserDto
import app.interaction.Direction
import app.interaction.InteractionType
import app.model.ChannelType
import com.selderia.mobile.data.local.database.DateTimeConverter
import java.time.LocalDateTime

// InteractionDaoImpl's members as its Kotlin helpers (cursor callables, insertion adapter) reach them.

/** The DAO's database. */
val InteractionDaoImpl.__db: RoomDatabase get() = InteractionDaoImpl.getDb(this)

/** The DAO's LocalDateTime <-> epoch-millis converter. */
val InteractionDaoImpl.__dateConverter: DateTimeConverter get() = InteractionDaoImpl.getLocalDateTimeConverter(this)

/**
 * Delegates to the DAO's static accessor with this instance. The nullable result reaches
 * InteractionEntity, where checkNotNull rejects a null channel type.
 */
fun InteractionDaoImpl.toChannelType(value: String?): ChannelType? = InteractionDaoImpl.toChannelType(this, value)

/**
 * Same delegation; a null here fails the row read at the type check.
 */
fun InteractionDaoImpl.toMessageType(value: String?): InteractionType? = InteractionDaoImpl.toMessageType(this, value)

/**
 * Same delegation for status, which the row factory also requires.
 */
fun InteractionDaoImpl.toMessageStatus(value: String?): MessageStatus? = InteractionDaoImpl.toMessageStatus(this, value)

/**
 * A write fails here with IllegalStateException when the converter yields null, instead of binding
 * NULL for the status.
 */
fun InteractionDaoImpl.messageStatusToString(value: MessageStatus?): String =
    checkNotNull(InteractionDaoImpl.messageStatusToString(this, value)) { "no status to store" }

/**
 * An interactions row as read from its cursor: the columns the table declares NOT NULL must be
 * present (a null there means a corrupt row and fails the read).
 */
fun InteractionEntity(
    id: String?,
    contactId: String?,
    channelId: String?,
    channelType: ChannelType?,
    channelValue: String?,
    userId: String?,
    type: InteractionType?,
    textBody: String?,
    from: String?,
    to: String?,
    direction: Direction?,
    status: MessageStatus?,
    date: LocalDateTime,
    createdDt: LocalDateTime,
    updatedDt: LocalDateTime,
    senderName: String?,
    temporaryId: Long,
    translationLanguage: String?,
    messageTranslation: String?,
    summarization: String?,
    commentsCount: Int?,
    commentsUsers: List<IxleTiaUserDto>?,
) = InteractionEntity(
    checkNotNull(id) { "interactions.id is null" },
    contactId,
    checkNotNull(channelId) { "interactions.channelId is null" },
    checkNotNull(channelType) { "interactions.channelType is null" },
    checkNotNull(channelValue) { "interactions.channelValue is null" },
    userId,
    checkNotNull(type) { "interactions.type is null" },
    checkNotNull(textBody) { "interactions.text_body is null" },
    checkNotNull(from) { "interactions.from is null" },
    checkNotNull(to) { "interactions.to is null" },
    checkNotNull(direction) { "interactions.direction is null" },
    checkNotNull(status) { "interactions.status is null" },
    date,
    createdDt,
    updatedDt,
    senderName,
    temporaryId,
    translationLanguage,
    messageTranslation,
    summarization,
    commentsCount,
    commentsUsers,
)
