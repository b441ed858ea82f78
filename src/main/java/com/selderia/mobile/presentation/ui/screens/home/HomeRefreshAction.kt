/*
 * Zero-argument refresh callback that only asks the home view model to hide the bottom sheet.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

class HomeRefreshAction(
    private val homeViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        homeViewModel.hideBottomSheet()
    }
}
