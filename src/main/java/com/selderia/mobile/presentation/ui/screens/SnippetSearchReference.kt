/*
 * Adapts SnippetsViewModel.setSnippetNameText into a (String) -> Unit callback, forwarding each
 * entered string unchanged.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

internal class SnippetSearchReference(private val receiver: SnippetsViewModel) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.setSnippetNameText(p1)
    }
}
