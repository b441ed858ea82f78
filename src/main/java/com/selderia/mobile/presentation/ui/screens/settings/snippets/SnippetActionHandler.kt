package com.selderia.mobile.presentation.ui.screens.settings.snippets

import K.h2_2
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import snippet.Snippet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SnippetActionHandler(
    private val snippetsViewModel: SnippetsViewModel,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: h2_2,
) : (Snippet) -> Unit {
    /**
     * Same order as the click handler: select first, then open the sheet.
     */
    override fun invoke(snippet: Snippet) {
        snippetsViewModel.setSelectedSnippet(snippet)
        // Expanding here lets the sheet present the selected snippet for editing.
        coroutineScope.launch { bottomSheetExpandCoroutine(bottomSheetState) }
    }
}
