/*
 * Contract for streaming an interaction's comments, keyed by interaction id, wrapped in UI result
 * states.
 */
package com.selderia.mobile.domain.usecases.message.comments

import app.interaction.comment.InteractionComment
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow

interface GetInteractionCommentsPort {
    fun getInteractionComments(interactionId: String): Flow<UiResult<List<InteractionComment>>>
}
