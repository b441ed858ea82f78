/*
 * Gives read access to repository fields under extra names, both as extensions and as plain
 * functions that take the repository. Each returns the field itself, so every name reaches the
 * same database or API instance. saveUserToken stores a token through setSpecialString, and
 * MessageStatusBody wraps a status string.
 */
package com.selderia.mobile.data.repositories

import api.ChannelApi
import api.ContactApi
import api.InternalCommApi
import api.MessageSendApi
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.setSpecialString

// The repositories' fields under the accessor names their helper files (split out of the
// repositories) call them by.

/** TeamChatRepository's database (getDataBase() / getDataBase(repository) / database). */
fun TeamChatRepository.getDataBase(): DataBase = dataBase
@JvmName("dataBaseOf")
fun getDataBase(repository: TeamChatRepository): DataBase = repository.dataBase
val TeamChatRepository.database: DataBase get() = dataBase

/** TeamChatRepository's team-chat API. */
fun TeamChatRepository.getTeamChatApi(): InternalCommApi = teamChatApi
/**
 * Renamed for the same clash with the getTeamChatApi() extension; getMessageApi(repository)
 * becomes messageApiOf for the same reason.
 */
@JvmName("teamChatApiOf")
fun getTeamChatApi(repository: TeamChatRepository): InternalCommApi = repository.teamChatApi

/** TeammatesRepository's database and team-chat API (the teammates endpoint lives there). */
fun TeammatesRepository.getDataBase(): DataBase = dataBase
/**
 * getTeamChatApi() and teammateApi return the same teamChatApi object.
 */
fun TeammatesRepository.getTeamChatApi(): InternalCommApi = teamChatApi
val TeammatesRepository.teammateApi: InternalCommApi get() = teamChatApi

/** MessageRepository's message-sending API. */
@JvmName("messageApiOf")
fun getMessageApi(repository: MessageRepository): MessageSendApi = repository.messageApi

/** ContactsRepository's contacts API. */
fun ContactsRepository.getContactsApi(): ContactApi = contactsApi

/** ChannelsRepository's channels API. */
val ChannelsRepository.channelApi: ChannelApi get() = channelsApi

/** Stores the Twilio access token (as getTwilioToken does). */
suspend fun AuthRepository.saveUserToken(token: String) =
    userPrefs.setSpecialString(token)

/** MessageRepository's message-sending API, as an extension. */
fun MessageRepository.getMessageApi(): MessageSendApi = messageApi

/** The body of PATCH interactions/status: the new status ("read"...). */
fun MessageStatusBody(action: String): api.MessageStatus = api.MessageStatus(action)
