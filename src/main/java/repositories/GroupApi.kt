package repositories

import app.comment.InteractionComment
import com.selderia.mobile.data.network.Result

/**
 * Comments are keyed by interaction id as a String.
 */
interface GroupApi {
    suspend fun getInteractionComments(interactionId: String): Result<List<InteractionComment>>

    suspend fun addInteractionComment(
        interactionId: String,
        comment: String
    ): Result<InteractionComment>
}
