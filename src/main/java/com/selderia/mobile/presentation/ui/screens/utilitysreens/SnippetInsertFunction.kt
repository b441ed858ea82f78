/*
 * String callback that passes each item to the snippets view model as the snippet template text.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

class SnippetInsertFunction(
    private val receiver: SnippetsViewModel,
    ) : (String) -> Unit {
    override fun invoke(item: String) {
        receiver.setSnippetTemplateText(item)
    }
}
