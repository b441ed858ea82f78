/*
 * Zero-argument callback that calls openDrawer on the home view model and nothing else.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

class RefreshHomeAction(
    private val homeViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        homeViewModel.openDrawer()
    }
}
