/*
 * Refresh callback that asks the recent interaction view model to reload.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel

class RecentInteractionRefreshRef(private val viewModel: RecentInteractionViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.reload()
    }
}
