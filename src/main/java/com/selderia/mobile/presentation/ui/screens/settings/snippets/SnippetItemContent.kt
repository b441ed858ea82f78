/*
 * Renders one lazy-list row as a SnippetCard, taking the snippet from a shared SnapshotStateList
 * by index and passing the click, edit and delete callbacks through.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.selderia.mobile.presentation.ui.composables.snippets.SnippetCard
import models.Snippet

class SnippetItemContent(
    private val items: SnapshotStateList<Snippet>,
    private val onSnippetClicked: (Snippet) -> Unit,
    private val onEditSnippetClick: (Snippet) -> Unit,
    private val onDeleteSnippetClick: (Snippet) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An out-of-range index throws; this read is tracked by Compose, so the row recomposes
        // when the list changes.
        val snippet = items[index]

        SnippetCard(
            snippet = snippet,
            onClick = onSnippetClicked,
            onEditClicked = onEditSnippetClick,
            onDeleteClicked = onDeleteSnippetClick,
        )
    }
}
