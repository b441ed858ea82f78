/*
 * Callback that passes each query string unchanged to SnippetsViewModel.searchSnippets.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

internal class SnippetsSearchReference(
    private val receiver: SnippetsViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        receiver.searchSnippets(query)
    }
}
