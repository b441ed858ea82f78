/*
 * Contract for posting a comment to an interaction, streaming a local placeholder and then the
 * outcome.
 */
package com.selderia.mobile.domain.usecases.message.comments

import app.interaction.comment.InteractionComment
import app.model2.User
import kotlinx.coroutines.flow.Flow

interface PostInteractionCommentPort {
    fun postInteractionComment(interactionId: String, comment: String, currentUser: User, commentDisplayText: String): Flow<InteractionComment>
}
