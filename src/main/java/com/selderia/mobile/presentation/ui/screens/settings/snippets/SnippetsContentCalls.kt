/*
 * Adapts the new-message sheet's callback names to the snippets list composable, running each
 * tap's callbacks in a fixed order.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import models.Snippet

/**
 * The snippets list as the new-message sheet shows it: add opens the empty snippet form
 * ([clearMessage]); a tap resets the schedule time ([restScheduledTime]) and puts the snippet into
 * the message ([save]); edit selects the snippet and opens the form; delete is [updateSnippet]
 * (select, then delete).
 */
@Composable
fun SnippetsContent(
    snippetsViewModel: SnippetsViewModel,
    clearMessage: () -> Unit,
    restScheduledTime: () -> Unit,
    save: (Snippet) -> Unit,
    updateSnippet: (Snippet) -> Unit,
) {
    // The named arguments select the other SnippetsContent, so this call doesn't recurse. Edit
    // selects the snippet first and then calls clearMessage, the same callback add uses, so the
    // two paths differ only in the selection.
    SnippetsContent(
        snippetsViewModel = snippetsViewModel,
        onAddSnippetClicked = clearMessage,
        onSnippetClicked = { snippet ->
            restScheduledTime()
            save(snippet)
        },
        onEditSnippetClick = { snippet ->
            snippetsViewModel.setSelectedSnippet(snippet = snippet)
            clearMessage()
        },
        onDeleteSnippetClick = updateSnippet,
    )
}
