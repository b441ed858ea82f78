/*
 * Posts a comment optimistically: a placeholder built from the current user is emitted at once,
 * then followed by the server's comment or by the same placeholder marked as an error. Both later
 * emissions carry the placeholder's tempId, which lets collectors pair the result with the
 * placeholder shown earlier.
 */
package com.selderia.mobile.domain.usecases.message.comments

import app.chat2.SendingStatus
import app.ixletia.IxleTiaContentItem
import app.ixletia.IxleTiaItemType
import app.interaction.comment.InteractionComment
import app.model2.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.GroupApi
import java.time.LocalDateTime

class PostInteractionCommentUseCase(
    private val interactionCommentsRepository: GroupApi,
) : PostInteractionCommentPort {
    override fun postInteractionComment(interactionId: String, comment: String, currentUser: User, commentDisplayText: String): Flow<InteractionComment> =
        flow {
            // A millisecond timestamp serves as the temporary id that links the placeholder to
            // whatever the request later produces.
            val tempMessageId = System.currentTimeMillis().toString()
            // The placeholder shows commentDisplayText while the request sends comment, so the two
            // texts may differ.
            val tempComment = InteractionComment(
                commentId = System.currentTimeMillis().toInt(),
                interactionId = interactionId,
                familyName = currentUser.lastName,
                givenName = currentUser.firstName,
                tenantId = currentUser.tenantId,
                userId = currentUser.dataUserId,
                createdDt = LocalDateTime.now(),
                updatedDt = LocalDateTime.now(),
                avatar = currentUser.avatar,
                content = listOf(
                    IxleTiaContentItem(
                        type = IxleTiaItemType.TEXT,
                        text = commentDisplayText,
                    ),
                ),
                sendStatus = SendingStatus.SENDING,
                tempId = tempMessageId,
            )
            emit(tempComment)

            val result = interactionCommentsRepository.postInteractionComment(interactionId, comment)
            // First handler runs on success, second on failure
            result.handleAsync(
                { success ->
                    emit(success.value.copy(tempId = tempMessageId))
                },
                {
                    // Keeps the placeholder's content and tempId, changing only the status to
                    // ERROR.
                    emit(tempComment.copy(sendStatus = SendingStatus.ERROR))
                },
            )
        }
}
