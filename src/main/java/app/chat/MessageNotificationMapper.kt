/*
 * Turns a pushed chat notification into the app's Message model for the current user. convert
 * branches on the notification type. MESSAGE becomes a voice memo, a file message or a text
 * message, depending on the attachments. FILE reads file details from a map payload, and TASK
 * reads the first task object from a JSON array. The untyped data field must already have the
 * shape each branch casts it to, or the cast throws. Every result gets an empty readBy list, and
 * every result except the voice memo is marked READ.
 */
package app.chat

import app.chat2.Message
import app.chat2.Task
import app.chat2.TeamChatFile
import models.TaskStatus
import com.google.gson.internal.LinkedTreeMap
import org.json.JSONArray
import java.util.UUID

/**
 * Holds no state, so each convert call depends only on its arguments and on freshly generated
 * random UUIDs.
 */
object MessageNotificationMapper {
/**
 * Each branch returns from inside the when. Direction is resolved from currentUserId against the
 * sender, while teammateId is always set to the notification's receiver id.
 */
fun convert(
    messageNotification: TeamChatMessageNotification,
    currentUserId: String
): Message {
    when (messageNotification.type) {
        MessageType.MESSAGE -> {
            // A non-null, non-empty attachment list leads to a voice memo or a file message. A
            // null or empty list falls through to a plain text message.
            return if (!messageNotification.attachments.isNullOrEmpty()) {
                val audio =
                    messageNotification.attachments?.firstOrNull {
                        // This is a case-sensitive substring test on the URL, and only the first
                        // match is kept. A URL containing "audio" anywhere matches, but one
                        // containing only "Audio" does not.
                        it.url.contains(
                            "audio"
                        )
                    }
                if (audio != null) {
                    // data must be a String here, or the cast throws ClassCastException. The memo
                    // is read from the attachment matched above.
                    return Message.VoiceMemo(
                        id = messageNotification.interactionId,
                        direction = InteractionDirection.resolve(
                            currentUserId,
                            messageNotification.senderId
                        ),
                        teammateId = messageNotification.receiverId,
                        data = messageNotification.data as String,
                        type = messageNotification.type,
                        status = messageNotification.status,
                        createdDt = messageNotification.createdDt,
                        senderAvatar = messageNotification.sender.avatar,
                        readBy = emptyList(),
                        senderLastName = messageNotification.sender.lastName,
                        senderFirstName = messageNotification.sender.firstName,
                        audioUrls = audio.type,
                    )
                } else {
                    // Reached when attachments exist but none has "audio" in its URL. The single
                    // file is built from the first attachment, and files is built from every
                    // attachment. Each name comes from a fresh random UUID, so file.name differs
                    // from files[0].name, and converting the same notification again gives new
                    // names.
                    Message.FileMessage(
                        id = messageNotification.interactionId,
                        direction = InteractionDirection.resolve(
                            currentUserId,
                            messageNotification.senderId
                        ),
                        teammateId = messageNotification.receiverId,
                        file = TeamChatFile(
                            name = "file_" + UUID.randomUUID().toString(),
                            url = messageNotification?.attachments!![0].type,
                            type = messageNotification?.attachments!![0].url
                        ),
                        type = messageNotification.type,
                        status = MessageStatus.READ,
                        createdDt = messageNotification.createdDt,
                        senderFirstName = messageNotification.sender.firstName,
                        senderLastName = messageNotification.sender.lastName,
                        senderAvatar = messageNotification.sender.avatar,
                        readBy = emptyList(),
                        files = messageNotification?.attachments!!.map {
                            TeamChatFile(
                                name = "file_" + UUID.randomUUID().toString(),
                                url = it.type,
                                type = it.url
                            )
                        },
                        text = if (messageNotification.data is String) {
                            // Text is kept only when data is a String. Any other payload leaves an
                            // empty caption instead of throwing.
                            messageNotification.data as String
                        } else {
                            ""
                        }
                    )
                }
            } else {
                // Unlike the file path, this cast is unguarded, so data that is not a String
                // throws ClassCastException.
                Message.TextMessage(
                    id = messageNotification.interactionId,
                    direction = InteractionDirection.resolve(
                        currentUserId,
                        messageNotification.senderId
                    ),
                    teammateId = messageNotification.receiverId,
                    data = messageNotification.data as String,
                    type = messageNotification.type,
                    status = MessageStatus.READ,
                    createdDt = messageNotification.createdDt,
                    senderFirstName = messageNotification.sender.firstName,
                    senderLastName = messageNotification.sender.lastName,
                    senderAvatar = messageNotification.sender.avatar,
                    readBy = emptyList()
                )
            }
        }

        // FILE expects data to be a Gson LinkedTreeMap holding the filename, yobi_filename and
        // filetype keys.
        MessageType.FILE -> {
            // A missing key does not throw, because the null lookup result becomes the string
            // "null" through toString(). Attachments are optional here, and null gives an empty
            // files list.
            return Message.FileMessage(
                id = messageNotification.interactionId,
                direction = InteractionDirection.resolve(
                    currentUserId,
                    messageNotification.senderId
                ),
                teammateId = messageNotification.receiverId,
                file = TeamChatFile(
                    name = (messageNotification.data as LinkedTreeMap<*, *>)["filename"].toString(),
                    url = (messageNotification.data as Map<String, String>)["yobi_filename"].toString(),
                    type = (messageNotification.data as Map<String, String>)["filetype"].toString()
                ),
                type = messageNotification.type,
                status = MessageStatus.READ,
                createdDt = messageNotification.createdDt,
                senderFirstName = messageNotification.sender.firstName,
                senderLastName = messageNotification.sender.lastName,
                senderAvatar = messageNotification.sender.avatar,
                readBy = emptyList(),
                files = messageNotification.attachments?.map {
                    TeamChatFile(
                        name = "file_" + UUID.randomUUID().toString(),
                        url = it.type,
                        type = it.url
                    )
                } ?: emptyList(),
                text = if (messageNotification.data is String) {
                    messageNotification.data as String
                } else {
                    ""
                }
            )
        }

        // TASK requires data to already be an org.json JSONArray; any other type fails the cast
        // with ClassCastException.
        MessageType.TASK -> {
            val data = messageNotification.data as JSONArray

            // Only the first element is read. An empty array or a non-object first element throws
            // JSONException, as do missing title, task_id or status keys below.
            val taskObject = data.getJSONObject(0)

            // The status string is converted through TaskStatus.fromValue, and task_id must be
            // readable as an int.
            return Message.TaskMessage(
                id = messageNotification.interactionId,
                direction = InteractionDirection.resolve(
                    currentUserId,
                    messageNotification.senderId
                ),
                teammateId = messageNotification.receiverId,
                task = Task(
                    title = taskObject.getString("title"),
                    taskId = taskObject.getInt("task_id"),
                    status = TaskStatus.fromValue(
                        taskObject.getString("status")
                    )
                ),
                type = messageNotification.type,
                status = MessageStatus.READ,
                createdDt = messageNotification.createdDt,
                senderFirstName = messageNotification.sender.firstName,
                senderLastName = messageNotification.sender.lastName,
                senderAvatar = messageNotification.sender.avatar,
                readBy = emptyList()
            )
        }
    }
}
}
