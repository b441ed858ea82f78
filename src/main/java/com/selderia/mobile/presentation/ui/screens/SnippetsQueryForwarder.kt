/*
 * Forwards every typed string unchanged to the snippets view model as the snippet name text.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

internal class SnippetsQueryForwarder(
    private val receiver: SnippetsViewModel,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.setSnippetNameText(p1)
    }
}
