package repositories

import app.interaction.comment.InteractionComment
import com.selderia.mobile.data.network.Result

/**
 * The interaction-comments repository (implemented by InteractionCommentsRepositoryImpl): the
 * comments on one message, and posting a new one.
 */
interface GroupApi {
    suspend fun getInteractionComments(interactionId: String): Result<List<InteractionComment>>

    suspend fun postInteractionComment(
        interactionId: String,
        comment: String
    ): Result<InteractionComment>
}
