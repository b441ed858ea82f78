/*
 * Applies each live socket notification to the open conversation. Relevant notifications replace a
 * matching message or are added at the front of the list, voice memos are queued, and unread
 * incoming ones are answered as read. Exceptions are logged and swallowed so collection continues.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import android.util.Log
import app.chat2.Message.SentFile
import app.chat2.Message.SentText
import app.chat2.Message.SentVoiceMemo
import kotlinx.coroutines.flow.FlowCollector
import app.chat.MessageNotification
import app.chat.MessageNotificationMapper
import app.chat.MessageStatus

/**
 * Collector for socket messages.
 */
internal class SocketMessageCollector(
    private val viewModel: TeamChatConversationViewModel
) : FlowCollector<MessageNotification> {
    override suspend fun emit(value: MessageNotification) {
        try {
            Log.d("TeamChatConversationVM", "New Socket Alert: $value")
            // Nothing is applied until the current user is known, since mapping and the read check
            // need its dataUserId.
            val currentUser = viewModel.currentUserState.value ?: return
            // Room notifications count only when sent to this room; direct ones count when the
            // teammate is sender or receiver.
            if ((value.senderId == viewModel.teammateId || value.receiverId == viewModel.teammateId) && !(value.isRoom == true && value.receiverId != viewModel.teammateId)) {
                val list = viewModel.interactionsList
                // Matching on interactionId or on msgId of sent messages lets an update for an
                // existing message replace it in place.
                val index = list.indexOfFirst {
                    it.id == value.interactionId ||
                    (it is SentFile && it.msgId == value.msgId) ||
                    (it is SentText && it.msgId == value.msgId) ||
                    (it is SentVoiceMemo && it.msgId == value.msgId)
                }
                val mapped = MessageNotificationMapper.convert(value, currentUser.dataUserId)
                if (index < 0) {
                    list.add(0, mapped)
                } else {
                    list[index] = mapped
                }
                viewModel.queueVoiceMemo(mapped)
                if (value.senderId != currentUser.dataUserId && value.status == MessageStatus.UNREAD) {
                    viewModel.sendMessage(value.interactionId, MessageStatus.READ, value.senderId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TeamChatConversationVM", "SocketService: error ${e.localizedMessage}")
        }
    }
}
