/*
 * Turns each kind of chat Message into one TeamChatInteractionEntity by matching the message's
 * runtime subtype and copying its fields into the entity's shared slots. Every branch copies the
 * same common fields (id, direction, teammateId, status, createdDt, sender name and avatar,
 * readBy) and sets type to the matching InteractionEntityType. Each branch then fills only the
 * slots for that kind. Data flows one way, from Message to entity, and nothing is kept between
 * calls.
 */
package app.chat.model

import app.chat2.Message
import app.chat2.Message.FileMessage
import app.chat2.Message.SentFile
import app.chat2.Message.SentText
import app.chat2.Message.SentVoiceMemo
import app.chat2.Message.TaskMessage
import app.chat2.Message.TextMessage
import app.chat2.Message.VoiceMemo

/**
 * Builds a new entity on each call; its type field is what readers should switch on to know which
 * of the other fields hold data.
 */
fun toTeamChatEntity(interaction: Message): TeamChatInteractionEntity {
    // This when is used as an expression with no else branch, so it compiles only while these
    // seven subtypes cover every Message; adding a Message subtype means adding a branch here.
    return when (interaction) {
        is TextMessage -> {
            // The text comes from data, and the file, task and sending fields keep their defaults.
            TeamChatInteractionEntity(
                id = interaction.id,
                direction = interaction.direction,
                teammateId = interaction.teammateId,
                status = interaction.status,
                type = InteractionEntityType.TEXT,
                createdDt = interaction.createdDt,
                senderAvatar = interaction.senderAvatar,
                senderLastName = interaction.senderLastName,
                senderFirstName = interaction.senderFirstName,
                text = interaction.data,
                readBy = interaction.readBy,
            )
        }

        is FileMessage -> {
            // Copies the single file's url, name and type into the flat file fields and also keeps
            // the full files list, so the first file and the whole attachment set are both
            // available; the message's text goes into text.
            TeamChatInteractionEntity(
                id = interaction.id,
                direction = interaction.direction,
                teammateId = interaction.teammateId,
                status = interaction.status,
                type = InteractionEntityType.FILE,
                createdDt = interaction.createdDt,
                senderAvatar = interaction.senderAvatar,
                senderLastName = interaction.senderLastName,
                senderFirstName = interaction.senderFirstName,
                fileUrl = interaction.file.url,
                filename = interaction.file.name,
                filetype = interaction.file.type,
                files = interaction.files,
                text = interaction.text,
                readBy = interaction.readBy,
            )
        }

        is TaskMessage -> {
            // Copies only the task's title, id and status; text stays at its default, so a task
            // entity carries no message body.
            TeamChatInteractionEntity(
                id = interaction.id,
                direction = interaction.direction,
                teammateId = interaction.teammateId,
                status = interaction.status,
                type = InteractionEntityType.TASK,
                createdDt = interaction.createdDt,
                senderAvatar = interaction.senderAvatar,
                senderLastName = interaction.senderLastName,
                senderFirstName = interaction.senderFirstName,
                taskTitle = interaction.task.title,
                taskId = interaction.task.taskId,
                taskStatus = interaction.task.status,
                readBy = interaction.readBy,
            )
        }

        is SentText -> {
            // Sent kinds also carry sendingStatus and msgId, which the received kinds leave at
            // SENDING and 0.
            TeamChatInteractionEntity(
                id = interaction.id,
                direction = interaction.direction,
                teammateId = interaction.teammateId,
                status = interaction.status,
                type = InteractionEntityType.SENT_TEXT,
                createdDt = interaction.createdDt,
                senderAvatar = interaction.senderAvatar,
                senderLastName = interaction.senderLastName,
                senderFirstName = interaction.senderFirstName,
                sendingStatus = interaction.sendingStatus,
                text = interaction.data,
                msgId = interaction.msgId,
                readBy = interaction.readBy,
            )
        }

        is SentFile -> {
            // A sent file is referenced locally: its uri goes to fileUri and its type to
            // attachmentType, while fileUrl and filetype stay unset.
            TeamChatInteractionEntity(
                id = interaction.id,
                direction = interaction.direction,
                teammateId = interaction.teammateId,
                status = interaction.status,
                type = InteractionEntityType.SENT_FILE,
                createdDt = interaction.createdDt,
                senderAvatar = interaction.senderAvatar,
                senderLastName = interaction.senderLastName,
                senderFirstName = interaction.senderFirstName,
                filename = interaction.file.name,
                attachmentType = interaction.file.type,
                mimeType = interaction.file.mimeType,
                fileUri = interaction.file.uri,
                sendingStatus = interaction.sendingStatus,
                text = interaction.text,
                msgId = interaction.msgId,
                readBy = interaction.readBy,
            )
        }

        is VoiceMemo -> {
            // audioUrls is stored in fileUrl, so for VOICE_MEMO that field holds the audio
            // location rather than a file link; data goes into text.
            TeamChatInteractionEntity(
                id = interaction.id,
                direction = interaction.direction,
                teammateId = interaction.teammateId,
                status = interaction.status,
                type = InteractionEntityType.VOICE_MEMO,
                createdDt = interaction.createdDt,
                senderAvatar = interaction.senderAvatar,
                senderLastName = interaction.senderLastName,
                senderFirstName = interaction.senderFirstName,
                fileUrl = interaction.audioUrls,
                text = interaction.data,
                readBy = interaction.readBy,
            )
        }

        is SentVoiceMemo -> {
            // The local audioFile is stored in fileUri, the same slot SentFile uses; text is not
            // set for this kind.
            TeamChatInteractionEntity(
                id = interaction.id,
                direction = interaction.direction,
                teammateId = interaction.teammateId,
                status = interaction.status,
                type = InteractionEntityType.SENT_VOICE_MEMO,
                createdDt = interaction.createdDt,
                senderAvatar = interaction.senderAvatar,
                senderLastName = interaction.senderLastName,
                senderFirstName = interaction.senderFirstName,
                fileUri = interaction.audioFile,
                sendingStatus = interaction.sendingStatus,
                msgId = interaction.msgId,
                readBy = interaction.readBy,
            )
        }
    }
}
