/*
 * A no-argument callback that passes false to setShowing on the recent-interaction view model each
 * time it runs.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel

internal class RecentInteractionDismissAction(
    private val recentInteractionViewModel: RecentInteractionViewModel
) : () -> Unit {
    override fun invoke() {
        recentInteractionViewModel.setShowing(false)
    }
}
