/*
 * Load callback that asks the recent interaction view model to refresh, passing true.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel

class RecentInteractionLoadAction(private val recentInteractionViewModel: RecentInteractionViewModel) :
    () -> Unit {
    override fun invoke() {
        recentInteractionViewModel.refresh(true)
    }
}
