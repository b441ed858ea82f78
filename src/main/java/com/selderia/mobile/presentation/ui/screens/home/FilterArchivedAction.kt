/*
 * Applies the archived inbox filter and then calls hide.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.InboxFilter

class FilterArchivedAction(
    private val hide: () -> Unit,
    private val filterMessageAction: (InboxFilter) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The call returns Unit, which is never null, so hide always runs after filtering.
        filterMessageAction(InboxFilter.ARCHIVED)?.also {
            hide()
        }
    }
}
