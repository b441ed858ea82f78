/*
 * Callback that asks HomeViewModel to open its drawer through openDrawer.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

class RefreshHomeAction(
    private val homeViewModel: HomeViewModel
) : Function0<Unit> {
    override fun invoke() {
        homeViewModel.openDrawer()
    }
}
