/*
 * Callable that passes the shared flag to the snippets view model, fitting a (Boolean) -> Unit
 * parameter.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

class SharedSnippetSetter(
    private val snippetsViewModel: SnippetsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isShared: Boolean) {
        snippetsViewModel.setSharedSnippet(isShared)
    }
}
