package com.selderia.mobile.data.repositories

import api.TenantMessageBody
import app.interaction.Direction
import app.messaging.MessageResult
import app.model.UserChannel
import com.selderia.mobile.data.network.Result

/**
 * The contact-side channels of an unclassified conversation. No endpoint lists them, so they are
 * read from the conversation's first page of interactions (comm_channels/{id}/interactions): the
 * other party of each interaction (sender when inbound, receiver when outbound), one per type and
 * value.
 */
suspend fun ConversationRepository.getUnclassifiedChannel(unclassifiedChannelId: String): Result<List<UserChannel>> =
    when (val result = safeApiCall { conversationApi.getChannelInteractions(unclassifiedChannelId, 1, 20) }) {
        is Result.Success -> Result.Success(
            result.value.results.orEmpty()
                .map { interaction ->
                    val value = if (interaction.direction == Direction.INBOUND) interaction.from else interaction.to
                    UserChannel(
                        unclassifiedChannelId,
                        value,
                        interaction.channelType.value,
                        value,
                        interaction.createdDt.toString(),
                        false,
                        "",
                        true,
                        interaction.updatedDt.toString(),
                        false,
                        true,
                        null,
                        "",
                        "",
                        "",
                    )
                }
                .distinctBy { it.channelType to it.channelValue },
        )
        is Result.Failure -> result
    }

/** Sends an internal (tenant to tenant) message: POST messages/yobi/send. */
suspend fun MessageRepository.sendGenericMessage(tenantId: String, content: String, msgId: Long): Result<MessageResult> =
    safeApiCall { messageApi.sendYobiMessage(TenantMessageBody(msgId = msgId, message = content, tenantId = tenantId)) }
