/*
 * Applies the unread inbox filter and then calls hide.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.InboxFilter

class FilterUnreadAction(
    private val hide: () -> Unit,
    private val filterMessageAction: (InboxFilter) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Here also has no null check, so hide runs unconditionally after filtering.
        filterMessageAction(InboxFilter.UNREAD).also {
            hide()
        }
    }
}
