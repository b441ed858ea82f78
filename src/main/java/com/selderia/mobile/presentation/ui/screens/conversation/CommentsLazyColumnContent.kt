/*
 * Builds the comment rows of a lazy column from one UiResult. On success each comment gets a keyed
 * row, on failure a reload button appears, idle shows a placeholder, and loading or refreshing add
 * nothing. Per-index mappers look each comment up again by position to get its key and content
 * type. The file-level suppression lets it reference ColumnScopeInstance, which Compose keeps
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.lazy.LazyListScope
import app.model2.User
import app.interaction.comment.InteractionComment
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel

class CommentsLazyColumnContent(
    private val commentsUiState: UiResult<List<InteractionComment>>,
    private val viewModel: InteractionCommentsViewModel,
    private val currentUser: User?
) : (LazyListScope) -> Unit {
    // Scope of the Column that hosts the LazyColumn
    private val column: ColumnScope = ColumnScopeInstance

    override fun invoke(lazyColumn: LazyListScope) {
        when (val state = commentsUiState) {
            is UiResult.Success -> {
                // Null data is treated as an empty list, so a success with no data shows no rows.
                val comments = state.data ?: emptyList()
                lazyColumn.items(
                    count = comments.size,
                    key = IndexedKeyMapper(CommentContentKeySelector, comments),
                    contentType = IndexedContentTypeMapper(NullContentTypeSelector, comments),
                    itemContent = { index -> CommentItemsContent(comments, index, currentUser) }
                )
            }
            is UiResult.Failure -> {
                // A null key and content type leave this single row keyed by its position.
                lazyColumn.item(
                    key = null,
                    contentType = null,
                    content = { CommentsItemContent(column, viewModel) }
                )
            }
            UiResult.Idle -> {
                lazyColumn.item(
                    key = null,
                    contentType = null,
                    content = ConversationScreenLambdas.idleItem
                )
            }
            // These states add no rows, which leaves the column empty.
            UiResult.Loading -> {}
            is UiResult.Refreshing -> {}
        }
    }
}
