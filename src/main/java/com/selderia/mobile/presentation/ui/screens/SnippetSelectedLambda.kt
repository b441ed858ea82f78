package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import kotlin.jvm.internal.Lambda
import models.Snippet

/**
 * Callback invoked with a snippet: selects it, then deletes the selected snippet.
 */
class SnippetSelectedLambda(
    private val snippetsViewModel: SnippetsViewModel,
) : Lambda<Unit>(1), (Snippet) -> Unit {

    /**
     * Order matters: deleteSnippet acts on the selected snippet, so the selection must be set
     * first.
     */
    override fun invoke(snippet: Snippet) {
        snippetsViewModel.apply {
            // Set the selected snippet...
            setSelectedSnippet(snippet = snippet)
            // ...Then delete it
            deleteSnippet()
        }
    }
}
