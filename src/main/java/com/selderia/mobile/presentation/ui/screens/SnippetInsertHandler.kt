package com.selderia.mobile.presentation.ui.screens

import models.Snippet
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

/**
 * A function that selects a snippet and then deletes it.
 */
internal class SnippetInsertHandler(
    private val snippetsViewModel: SnippetsViewModel,
) : (Snippet) -> Unit {
    /**
     * deleteSnippet takes no argument, so the snippet must be set as selected before it is called.
     */
    override fun invoke(item: Snippet) {
        snippetsViewModel.setSelectedSnippet(item)
        snippetsViewModel.deleteSnippet()
    }
}
