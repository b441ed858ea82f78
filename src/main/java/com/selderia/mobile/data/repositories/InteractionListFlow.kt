/*
 * Turns a stream of stored chat interaction rows into a stream of chat messages for display. When
 * InteractionListFlow is collected, it collects the upstream flow through an
 * InteractionListCollector. That collector maps each emitted list element by element and passes
 * the result on to the downstream collector. So each upstream emission yields exactly one
 * downstream list of the same length and order, and nothing runs until something collects. The
 * entity's type field picks which Message subtype is built, and each branch needs certain nullable
 * columns to be filled for that type.
 */
package com.selderia.mobile.data.repositories

import app.chat2.Message
import app.chat2.Task
import app.chat2.TeamChatFile
import app.chat2.TeamChatSentFile
import app.chat.model.InteractionEntityType
import app.chat.model.TeamChatInteractionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.chat.MessageType

class InteractionListFlow(
    private val upstream: Flow<List<TeamChatInteractionEntity>>,
) : Flow<List<Message>> {
    /**
     * Each call subscribes to upstream separately with a fresh adapter, so no state is carried
     * between collections.
     */
    override suspend fun collect(collector: FlowCollector<List<Message>>) {
        upstream.collect(InteractionListCollector(collector))
    }

    /**
     * Adapter from raw upstream values to converted message lists; its type parameter is
     * unconstrained, and emit treats every value as a list of interaction entities.
     */
    class InteractionListCollector<T>(
        private val collector: FlowCollector<List<Message>>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // An empty upstream list maps to an empty message list, which is still emitted
            // downstream.
            val interactions = value as List<TeamChatInteractionEntity>
            val messages = interactions.map {
                when (it.type) {
                    // Incoming file: filename, fileUrl and filetype must all be non-null,
                    // otherwise the !! throws a NullPointerException and the whole emission fails;
                    // text and files pass through unchanged.
                    InteractionEntityType.FILE -> Message.FileMessage(
                        interactionId = it.id,
                        direction = it.direction,
                        teammateId = it.teammateId,
                        status = it.status,
                        messageType = MessageType.FILE,
                        createdDt = it.createdDt,
                        senderAvatar = it.senderAvatar,
                        senderFirstName = it.senderFirstName,
                        senderLastName = it.senderLastName,
                        readBy = it.readBy,
                        file = TeamChatFile(
                            filename = it.filename!!,
                            fileUrl = it.fileUrl!!,
                            filetype = it.filetype!!
                        ),
                        files = it.files,
                        text = it.text
                    )

                    // Incoming text: text is required here, unlike the file branch where it may be
                    // null.
                    InteractionEntityType.TEXT -> Message.TextMessage(
                        interactionId = it.id,
                        direction = it.direction,
                        teammateId = it.teammateId,
                        status = it.status,
                        messageType = MessageType.MESSAGE,
                        createdDt= it.createdDt,
                        senderAvatar = it.senderAvatar,
                        senderFirstName = it.senderFirstName,
                        senderLastName = it.senderLastName,
                        readBy = it.readBy,
                        text = it.text!!
                    )

                    // Task rows need taskTitle and taskStatus; taskId is passed through without a
                    // check.
                    InteractionEntityType.TASK -> Message.TaskMessage(
                        interactionId = it.id,
                        direction = it.direction,
                        teammateId = it.teammateId,
                        status = it.status,
                        messageType = MessageType.TASK,
                        createdDt = it.createdDt,
                        senderAvatar = it.senderAvatar,
                        senderFirstName = it.senderFirstName,
                        senderLastName = it.senderLastName,
                        readBy = it.readBy,
                        task = Task(
                            title = it.taskTitle!!,
                            id = it.taskId,
                            status = it.taskStatus!!
                        )
                    )

                    // Locally sent file: it carries msgId and sendingStatus instead of
                    // interactionId, direction and status, and fileUri, attachmentType, filename,
                    // mimeType and sendingStatus must all be present.
                    InteractionEntityType.SENT_FILE -> Message.SentFile(
                        teammateId = it.teammateId,
                        createdDt= it.createdDt,
                        senderAvatar = it.senderAvatar,
                        senderLastName = it.senderLastName,
                        senderFirstName = it.senderFirstName,
                        readBy = it.readBy,
                        sendingStatus = it.sendingStatus!!,
                        sentFile = TeamChatSentFile(
                            fileUri = it.fileUri!!,
                            attachmentType = it.attachmentType!!,
                            fileName = it.filename!!,
                            mimeType = it.mimeType!!
                        ),
                        msgId = it.msgId,
                        text = it.text
                    )

                    // A locally sent text needs both text and sendingStatus.
                    InteractionEntityType.SENT_TEXT -> Message.SentText(
                        teammateId = it.teammateId,
                        createdDt= it.createdDt,
                        senderAvatar = it.senderAvatar,
                        senderLastName = it.senderLastName,
                        senderFirstName = it.senderFirstName,
                        readBy = it.readBy,
                        text = it.text!!,
                        msgId = it.msgId,
                        sendingStatus = it.sendingStatus!!
                    )

                    // Incoming voice memos are tagged MessageType.MESSAGE; the memo URL comes from
                    // the fileUrl column without a null check, while text is required.
                    InteractionEntityType.VOICE_MEMO -> Message.VoiceMemo(
                        interactionId = it.id,
                        direction = it.direction,
                        teammateId = it.teammateId,
                        status = it.status,
                        messageType = MessageType.MESSAGE,
                        createdDt = it.createdDt,
                        senderAvatar = it.senderAvatar,
                        senderLastName = it.senderLastName,
                        senderFirstName = it.senderFirstName,
                        readBy = it.readBy,
                        memoUrl = it.fileUrl,
                        text = it.text!!
                    )

                    // Sent voice memo: only sendingStatus is required, and memoUri comes from
                    // fileUri and may be null.
                    InteractionEntityType.SENT_VOICE_MEMO -> Message.SentVoiceMemo(
                        teammateId = it.teammateId,
                        createdDt= it.createdDt,
                        senderAvatar = it.senderAvatar,
                        senderLastName = it.senderLastName,
                        senderFirstName = it.senderFirstName,
                        readBy = it.readBy,
                        sendingStatus = it.sendingStatus!!,
                        memoUri = it.fileUri,
                        msgId = it.msgId,
                        text = it.text
                    )
                }
            }
            // Sent once per upstream list after the whole list is mapped, so one row missing a
            // required column stops the entire batch from reaching the collector.
            collector.emit(messages)
        }
    }
}
