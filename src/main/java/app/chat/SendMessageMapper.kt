/*
 * Turns the server's reply to a sent chat message into one of the outgoing Message variants,
 * always marked OUTGOING, with sender name, avatar and readBy left empty. For MESSAGE replies, the
 * attachments decide the variant: an attachment whose type starts with "audio" gives a VoiceMemo,
 * other attachments give a FileMessage, and none gives a TextMessage. Every other message type
 * gives a FileMessage built from the map held in data. Each file entry gets a fresh random id on
 * every call, so mapping the same reply twice gives different file ids.
 */
package app.chat

import app.chat2.Message
import app.chat2.TeamChatFile
import com.google.gson.internal.LinkedTreeMap
import java.util.UUID

object SendMessageMapper {

    /**
     * The variant is chosen from type first and attachments second, and data is cast without
     * checks. Text and voice-memo replies need data to be a String, and non-MESSAGE replies need
     * it to be a Gson LinkedTreeMap. Any other shape throws ClassCastException.
     */
    fun mapSendMessageResponse(sendMessageResponse: TeamChatSendMessageResult): Message {
        return when (sendMessageResponse.type) {
            MessageType.MESSAGE -> {
                val attachments = sendMessageResponse.attachments
                // A null attachment list and an empty one both lead to the plain text branch.
                if (!attachments.isNullOrEmpty()) {
                    // Only the first audio attachment is used. If a reply carries an "audio/mpeg"
                    // entry and a PDF, it becomes a VoiceMemo and the PDF is not mapped.
                    val attachmentType = attachments.find { it.type.startsWith("audio") }
                    if (attachmentType != null) {
                        // Voice memo takes its URL from the audio attachment that was found.
                        return Message.VoiceMemo(
                            direction = InteractionDirection.OUTGOING,
                            id = sendMessageResponse.interactionId,
                            teammateId = sendMessageResponse.receiverId,
                            createdDt = sendMessageResponse.createdDt,
                            data = sendMessageResponse.data as String,
                            audioUrls = attachmentType.url,
                            status = sendMessageResponse.status,
                            type = sendMessageResponse.type,
                            senderAvatar = null,
                            senderLastName = null,
                            senderFirstName = null,
                            readBy = emptyList()
                        )
                    } else {
                        // The files list holds every attachment, and file repeats the first
                        // attachment under a second random id, so file.id never equals
                        // files[0].id. Status is set to READ, whatever the reply says, and text is
                        // "" unless data is a String.
                        return Message.FileMessage(
                            direction = InteractionDirection.OUTGOING,
                            id = sendMessageResponse.interactionId,
                            teammateId = sendMessageResponse.receiverId,
                            createdDt = sendMessageResponse.createdDt,
                            files = attachments.map { ff ->
                                return@map TeamChatFile(
                                    "file_" + UUID.randomUUID().toString(),
                                    ff.url,
                                    ff.type
                                )
                            },
                            file = TeamChatFile(
                                "file_" + UUID.randomUUID().toString(),
                                attachments[0].url,
                                attachments[0].type
                            ),
                            status = MessageStatus.READ,
                            type = sendMessageResponse.type,
                            text = if (sendMessageResponse.data is String) sendMessageResponse.data as String else ""
                        )
                    }
                } else {
                    // Status is forced to READ here, unlike the voice memo, which keeps the
                    // reply's status.
                    return Message.TextMessage(
                        direction = InteractionDirection.OUTGOING,
                        id = sendMessageResponse.interactionId,
                        teammateId = sendMessageResponse.receiverId,
                        createdDt = sendMessageResponse.createdDt,
                        data = sendMessageResponse.data as String,
                        status = MessageStatus.READ,
                        type = sendMessageResponse.type,
                        senderAvatar = null,
                        senderLastName = null,
                        senderFirstName = null,
                        readBy = emptyList()
                    )
                }
            }

            else -> {
                // The filename, yobi_filename and filetype keys of data fill the three
                // TeamChatFile arguments in that order. A missing key yields the string "null",
                // not a null value. Because data was just cast to a map, the text check below
                // always gives "". Null attachments give an empty files list.
                return Message.FileMessage(
                    direction = InteractionDirection.OUTGOING,
                    id = sendMessageResponse.interactionId,
                    teammateId = sendMessageResponse.receiverId,
                    createdDt = sendMessageResponse.createdDt,
                    file = TeamChatFile(
                        (sendMessageResponse.data as LinkedTreeMap<*, *>)["filename"].toString(),
                        (sendMessageResponse.data as Map<*, *>)["yobi_filename"].toString(),
                        (sendMessageResponse.data as Map<*, *>)["filetype"].toString()
                    ),
                    files = sendMessageResponse.attachments?.let { a ->
                        a.map { ff ->
                            return@map TeamChatFile(
                                "file_" + UUID.randomUUID().toString(),
                                ff.url,
                                ff.type,
                            )
                        }
                    } ?: listOf(),
                    status = MessageStatus.READ,
                    type = sendMessageResponse.type,
                    text = if (sendMessageResponse.data is String) sendMessageResponse.data as String else "",
                )
            }
        }

    }


}
