/*
 * Zero-argument callback that passes the string "-1" to the view model's selectInteraction and
 * does nothing else.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel

class ClearRecentInteractionAction(
    private val recentInteractionViewModel: RecentInteractionViewModel,
) : () -> Unit {
    override fun invoke() {
        recentInteractionViewModel.selectInteraction("-1")
    }
}
