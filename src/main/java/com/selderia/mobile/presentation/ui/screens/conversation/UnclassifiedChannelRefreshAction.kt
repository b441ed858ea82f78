/*
 * Calls loadCustomFields on the held detail view model whenever it is invoked, so that reload can
 * be passed around as a () -> Unit.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import com.selderia.mobile.presentation.viewmodels.conversation.UnclassifiedChannelDetailViewModel

internal class UnclassifiedChannelRefreshAction(
    private val unclassifiedChannelDetailViewModel: UnclassifiedChannelDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        unclassifiedChannelDetailViewModel.loadCustomFields()
    }
}
