/*
 * Applies the blocked inbox filter and then calls hide.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.InboxFilter

class FilterBlockedAction(
    private val hide: () -> Unit,
    private val filterMessageAction: (InboxFilter) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The call returns Unit, which is never null, so hide always runs.
        filterMessageAction(InboxFilter.BLOCKED)?.also {
            hide()
        }
    }
}
