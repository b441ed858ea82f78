/*
 * Zero-argument callback that asks the home view model to open the navigation drawer.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

class HomeNavigateAction(
    private val homeViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        homeViewModel.openDrawer()
    }
}
