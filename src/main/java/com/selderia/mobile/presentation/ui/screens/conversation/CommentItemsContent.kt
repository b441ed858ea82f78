/*
 * Renders the comment at one list position as an InteractionCommentItem with vertical padding. It
 * passes the current user's id, or null when currentUser is null.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.User
import app.interaction.comment.InteractionComment
import com.selderia.mobile.presentation.ui.screens.conversation.InteractionCommentItem

@Composable
fun CommentItemsContent(
    items: List<InteractionComment>,
    index: Int,
    currentUser: User?
) {
    // items[index] throws when index is outside the list; the lazy column only passes indices
    // below comments.size.
    val comment = items[index]
    InteractionCommentItem.showInteractionComment(
        modifier = Modifier.padding(vertical = 8.dp),
        comment = comment,
        currentUserId = currentUser?.dataUserId
    )
}
