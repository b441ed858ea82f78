/*
 * Click callback bound to one recent interaction, which hands that interaction to the view model
 * when called.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import chat.recent.RecentInteraction

class RecordInteractionAction(
    private val viewModel: RecentInteractionViewModel,
    private val interaction: RecentInteraction,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRecentInteractionClicked(interaction)
    }
}
