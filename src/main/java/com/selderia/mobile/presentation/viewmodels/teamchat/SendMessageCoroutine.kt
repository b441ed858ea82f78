package com.selderia.mobile.presentation.viewmodels.teamchat

import android.util.Log
import app.chat.SendMessageMapper
import com.selderia.mobile.data.network.Result
import app.chat2.Message
import app.chat2.SendingStatus
import app.chat2.TeamChatSentFile

suspend fun TeamChatConversationViewModel.sendMessage() {
    // The text is read before the empty check; a message with files but blank text is still sent.
    val chatMessage = mentionSuggestions.value.text

    // Only send if there's text OR files
    val isMessageEmpty = chatMessage.isBlank() && inputFilesState.isEmpty()

    if (isMessageEmpty) {
        return
    }

    // Mention ids are captured before the tracker is cleared, so the send below still carries
    // them.
    val mentionUserIds = mentionSystem.getMentions()
        .map { mention -> mention.userId }

    // Clear the tracked mentions
    mentionSystem.clear()

    // Millisecond timestamp as client id; two sends within the same millisecond share an id and
    // would be matched together on success.
    val msgId = System.currentTimeMillis() // Temporary client id for the optimistic message

    // --- Files branch ---
    if (inputFilesState.isNotEmpty()) {
        // Capture files locally and clear UI state immediately (optimistic UX)
        val findFiles = inputFilesState.toList()
        // Clear the selected files
        inputFilesState.clear()

        // Map selected files to optimistic SentFile messages for immediate UI feedback
        val mapFiles = findFiles
            .map { file ->
                Message.SentFile(
                    ownerId = teammateId,
                    attachmentFile = TeamChatSentFile(
                        uri = file.uri, // Local URI
                        attachmentType = file.attachmentType,
                        name = file.name,
                        mimeType = file.mimeType
                    ),
                    msgId = msgId,
                    query = chatMessage
                )
            }

        // Add optimistic messages to list so user sees them immediately
        interactionsList.addAll(0, mapFiles)

        Log.d("TeamChatConversationVM", "Sending Files $mapFiles")
        // All selected files are uploaded together, but only the first file's URI is passed to the
        // send call.
        val uploadStrategy = mediaRepository.upload("file", findFiles.map { it.uri }) // Upload the URIs of all selected files

        if (uploadStrategy is Result.Success) {
            Log.d("TeamChatConversationVM", "sendVoiceMemo: ${uploadStrategy.value}")
            val userId = currentUserState.value?.dataUserId // Sender identity

            val sendFileStrategy = teamChatRepository.sendFileMessage(
                ownerId = teammateId, // Recipient (teammate or room)
                query = chatMessage, // Accompanying text (mentions inline)
                clientLogId = msgId, // Correlate optimistic message with server response
                sentBy = userId, // Sender
                uri = findFiles.get(0).uri,
                fileName = uploadStrategy.value, // Uploaded media
                room = isRoom, // Context flag
                mentionedUserIds = mentionUserIds // Mention targets
            )

            // On success every optimistic file bubble with this msgId is removed and replaced by
            // one server message, so several selected files collapse into a single entry.
            if (sendFileStrategy is Result.Success) {
                // Replace optimistic messages with server-acknowledged object
                interactionsList.removeIf {
                    // Also drops an existing server copy with the same interaction id so the
                    // message is not listed twice.
                    it is Message.SentFile && it.msgId == msgId ||
                            (it is Message.FileMessage && it.id == sendFileStrategy.value.interactionId)
                }
                // Add server version at top
                interactionsList.add(0, SendMessageMapper.mapSendMessageResponse(sendFileStrategy.value))

            } else {
                // Surface failure state to UI
                mapFiles.forEach { file ->
                    file.sendingStatus = SendingStatus.ERROR
                }
            }

        } else {
            // Upload failed; mark optimistic messages as errored
            mapFiles.forEach { file ->
                file.sendingStatus = SendingStatus.ERROR
            }
        }

        // Text typed alongside files travels as the file message's query, so the text branch must
        // not run too.
        return
    }

    // --- Text-only branch ---
    val sentMsgObj = Message.SentText(
        ownerId = teammateId, // Recipient
        query = chatMessage, // Message body
        msgId = msgId // Temp client id
    ).also { sentMsgObj ->
        // Optimistic add
        interactionsList.add(0, sentMsgObj)
    }

    // Call send to API
    val sendMessageStrategy = teamChatRepository.sendMessage(
        ownerId = teammateId,
        query = chatMessage,
        clientLogId = msgId,
        sentBy = currentUserState.value?.dataUserId,
        room = isRoom,
        mentionedUserIds = mentionUserIds
    )

    // Any result other than Success or Failure leaves the optimistic message in its initial
    // status.
    if (sendMessageStrategy is Result.Success) {
        // Matches the optimistic entry or a server copy already inserted, so the canonical message
        // replaces it in place instead of duplicating it.
        val findIndex = interactionsList.indexOfFirst {
            // Locate the optimistic message or its server copy
            it is Message.SentText && it.msgId == msgId ||
                    (it is Message.TextMessage && it.id == sendMessageStrategy.value!!.interactionId)
        }

        // Replace optimistic message with mapped server message
        val createMessage = SendMessageMapper.mapSendMessageResponse(sendMessageStrategy.value!!)
        // Index -1 means the optimistic entry was removed meanwhile; the server message is added
        // at the top instead.
        if (findIndex > -1) {
            // Replace optimistic with canonical
            interactionsList[findIndex] = createMessage
        } else {
            // Add if not found
            interactionsList.add(0, createMessage)
        }
        Log.d("TeamChatConversationVM", "Found index: $findIndex")
    } else if (sendMessageStrategy is Result.Failure) {
        // The status is set on the same object held in the list, so the UI entry is marked in
        // place.
        sentMsgObj.also { msg ->
            // Update status for UI (e.g., show retry indicator)
            msg.sendingStatus = SendingStatus.ERROR
        }
    }
}
