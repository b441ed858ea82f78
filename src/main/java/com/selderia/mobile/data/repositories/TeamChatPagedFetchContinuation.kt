/*
 * Loads one page of team chat interactions, showing cached rows first and then refreshing them
 * from the network. It emits the stored page as ResourceLoading, then fetches page fetchPage for
 * fetchTeammateId from the room or the thread endpoint. Each returned item is mapped by its type
 * to a Message subtype, converted to an entity and saved in one Room transaction. It then reads
 * the same cached page again and emits it as ResourceSuccess. Any exception after the sender
 * parsing leaves invoke, so no success value is emitted.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.teamChatInteractionDao
import com.selderia.mobile.data.local.database.dao.getTeammateInteractions

import android.util.Log
import androidx.room.withTransaction
import app.chat.MessageStatus
import app.chat.MessageType
import app.chat.NotificationUser
import com.google.gson.internal.LinkedTreeMap
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.utils.GsonProvider
import entities.toTeamChatEntity
import helpers.EnumHashHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import models.TaskStatus
import app.chat2.Message
import useragent.UserAgentHelper

internal class TeamChatPagedFetchContinuation(
    private val teamChatRepository: TeamChatRepository,
    private val teammateIdInlined: String,
    private val pageInlined: Int,
    private val isRoomInlined: Boolean,
    private val fetchTeammateId: String,
    private val fetchPage: Int
) {
    suspend operator fun FlowCollector<NetworkResponse<Any>>.invoke() {
        // Cache reads use a page size of 20, like the network call, and first() takes only the
        // current snapshot instead of collecting further emissions.
        val teamChatCache = InteractionListFlow((teamChatRepository.dataBase.teamChatInteractionDao.getTeammateInteractions(pageInlined, 20, teammateIdInlined))).first()
        // Collectors get the stored messages before the network request starts, so a slow fetch
        // still shows the last saved page.
        emit(NetworkResponse.ResourceLoading(data = teamChatCache))
        // isRoomInlined picks the endpoint. When it is false, getThreadMessages is called with
        // fetchTeammateId as useId. When it is true, getRoomMessages is called with the same id as
        // roomId. Both ask for page fetchPage of 20.
        val resultsResponse = if (!isRoomInlined) {
            teamChatRepository.teamChatApi.getThreadMessages(
                useId = fetchTeammateId,
                page = fetchPage,
                pageSize = 20
            ).also {
                Log.d("TeamChatRepository", "Fetch Results $it")
            }
        } else {
            teamChatRepository.teamChatApi.getRoomMessages(
                roomId = fetchTeammateId,
                page = fetchPage,
                pageSize = 20
            ).also {
                Log.d("TeamChatRepository", "Fetch Results $it")
            }
        }
        Log.d("TeamChatRepository", "Save Fetch Results $resultsResponse")
        val gson = GsonProvider.gsonParser
        val result = resultsResponse.results!!.map {
            // Round-trips sender through JSON so that whatever shape Gson gave it becomes a
            // NotificationUser. If that fails, the error is logged and res is null, which leaves
            // the sender name and avatar fields null for this message.
            val res = try {
                val notificationUser = gson.fromJson(gson.toJson(it.sender), NotificationUser::class.java)
                notificationUser
            } catch (e: Exception) {
                Log.e("TeamChatInteractionResponse", "mapTeamChatResponseInteractionToInteraction: $e")
                null
            }
            Log.d("TeamChatInteractionResponse", "mapTeamChatResponseInteractionToInteraction: $res $it")
            // Every branch copies id, direction, recipient, status, type and timestamp unchanged.
            // Each also builds readByUserIds from the userId of every receiver whose status equals
            // MessageStatus.READ.value, and the double negation in the filter is only an equality
            // test.
            when (it.type) {
                // For FILE, data is read as a map, and its filename, yobi_filename and filetype
                // values become the content's name, url and type. A missing key gives null, and
                // toString on null yields the text "null", so a message with no filetype key
                // stores type "null".
                MessageType.FILE -> Message.FileMessage(
                    id = it.interactionId,
                    direction = it.direction,
                    recipient_id = it.recipientId,
                    status = it.status,
                    type = it.type,
                    createdDt = it.createdDt,
                    content = Message.TeamChatFile(
                        fileName = (it.data as LinkedTreeMap<*, *>).get(
                            "filename"
                        ).toString(),
                        url = (it.data as Map<*, *>).get("yobi_filename").toString(),
                        type = (it.data as Map<*, *>).get("filetype").toString()
                    ),
                    files = it.attachments?.map {
                        // Each attachment keeps its url and type, but its name is generated from
                        // the user agent with prefix "file_" instead of being taken from the
                        // attachment. A null attachment list gives an empty files list.
                        Message.TeamChatFile(
                            fileName = EnumHashHelper.generateFileName(
                                UserAgentHelper.getInstance().userAgent(),
                                "file_"
                            ),
                            url = it.url,
                            type = it.type
                        )
                    } ?: listOf(),
                    caption = if (it.data is String) {
                        it.data
                    } else {
                        ""
                    },
                    sender_first_name = res?.givenName,
                    sender_last_name = res?.familyName,
                    sender_avatar = res?.avatar,
                    readByUserIds = (it.receiverStatus
                        ?.filter { !(it.status != MessageStatus.READ.value) }?.map {
                            it.userId
                        })!!
                )
                // For TASK, data must be a list whose first element is a map, and only that first
                // task is used. task_id is cast from Double, the type Gson gives untyped JSON
                // numbers by default, so 42.0 becomes 42. title and status must be strings, or the
                // cast throws.
                MessageType.TASK -> Message.TaskMessage(
                    id = it.interactionId,
                    direction = it.direction,
                    recipient_id = it.recipientId,
                    status = it.status,
                    type = it.type,
                    createdDt = it.createdDt,
                    sender_first_name = res?.givenName,
                    sender_last_name = res?.familyName,
                    sender_avatar = res?.avatar,
                    task = (it.data as ArrayList<LinkedTreeMap<*, *>>)[0].let { taskData ->
                        Message.Task(
                            name = taskData.get("title") as String,
                            id = (taskData.get("task_id") as Double).toInt(),
                            status = TaskStatus.fromValue(
                                taskData.get("status") as String
                            ),
                        )
                    },
                    readByUserIds = (it.receiverStatus
                        ?.filter { !(it.status != MessageStatus.READ.value) }?.map {
                            it.userId
                        })!!
                )

                MessageType.MESSAGE -> {
                    // int is true when some attachment's type contains "audio", false when none
                    // does, and null when attachments is null. The == true checks below treat null
                    // as false.
                    val int = it.attachments?.any {
                        it.type.contains("audio")
                    }
                    // The order of the checks decides the kind of message. Audio among the
                    // attachments gives a VoiceMemo, other non-empty attachments give a
                    // FileMessage, and null or empty attachments give a TextMessage. For example,
                    // types ["audio/aac"] give a VoiceMemo, ["image/png"] gives a FileMessage and
                    // [] gives a TextMessage. The memo's url comes from the first attachment.
                    if (it.attachments?.isNotEmpty() == true && int == true) {
                        Message.VoiceMemo(
                            url = it.attachments.get(0).url,
                            id = it.interactionId,
                            direction = it.direction,
                            recipient_id = it.recipientId,
                            status = it.status,
                            type = it.type,
                            createdDt = it.createdDt,
                            caption = it.data as String,
                            sender_first_name = res?.givenName,
                            sender_last_name = res?.familyName,
                            sender_avatar = res?.avatar,
                            readByUserIds = (it.receiverStatus
                                ?.filter { !(it.status != MessageStatus.READ.value) }?.map {
                                    it.userId
                                })!!
                        )
                    } else if (it.attachments?.isNotEmpty() == true) {
                        // The first attachment becomes the main content, and every attachment,
                        // including that first one, is also listed in files. Each name comes from
                        // a separate generateFileName call.
                        val tefMessage = Message.TeamChatFile(
                            fileName = EnumHashHelper.generateFileName(UserAgentHelper.getInstance().userAgent(), "file_"),
                            url = it.attachments?.get(0)?.url,
                            type = it.attachments?.get(0)?.type
                        )
                        val listMsgs = it.attachments?.map {
                            Message.TeamChatFile(
                                fileName = EnumHashHelper.generateFileName(
                                    UserAgentHelper.getInstance().userAgent(),
                                    "file_"
                                ),
                                url = it.url,
                                type = it.type
                            )
                        } ?: listOf()
                        Message.FileMessage(
                            id = it.interactionId,
                            direction = it.direction,
                            recipient_id = it.recipientId,
                            status = it.status,
                            type = it.type,
                            createdDt = it.createdDt,
                            sender_first_name = res?.givenName,
                            sender_last_name = res?.familyName,
                            sender_avatar = res?.avatar,
                            content = tefMessage,
                            files = listMsgs,
                            caption = if (it.data is String) {
                                it.data
                            } else {
                                ""
                            },
                            readByUserIds = (it.receiverStatus
                                ?.filter { !(it.status != MessageStatus.READ.value) }?.map {
                                    it.userId
                                })!!
                        )
                    } else {
                        // No attachments: plain text message
                        Message.TextMessage(
                            id = it.interactionId,
                            direction = it.direction,
                            recipient_id = it.recipientId,
                            status = it.status,
                            type = it.type,
                            createdDt = it.createdDt,
                            sender_first_name = res?.givenName,
                            sender_last_name = res?.familyName,
                            sender_avatar = res?.avatar,
                            readByUserIds = (it.receiverStatus
                                ?.filter { !(it.status != MessageStatus.READ.value) }?.map {
                                    it.userId
                                })!!,
                            caption = it.data as String
                        )
                    }
                }
            }
        }.map {
            it.toTeamChatEntity()
        }
        Log.d("TeamChatRepository", "Save Fetch List  $result")
        // withTransaction runs TeammateInteractionCacheLambda with the mapped entities as one Room
        // transaction. It commits only if the block finishes and rolls back if it throws, so its
        // writes land together or not at all.
        teamChatRepository.dataBase.withTransaction(TeammateInteractionCacheLambda(teamChatRepository, result))
        // Reads the page back from the database instead of emitting result directly, so the
        // success value comes from the same query as the cached data emitted earlier.
        val teamChatInteractionResults = InteractionListFlow((teamChatRepository.dataBase.teamChatInteractionDao.getTeammateInteractions(pageInlined, 20, teammateIdInlined))).first()
        emit((NetworkResponse.ResourceSuccess(teamChatInteractionResults)))
    }
}
