/*
 * A no-argument callback that, when invoked, asks the home view model to open its drawer.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

class ReloadHomeAction(
    private val homeViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        homeViewModel.openDrawer()
    }
}
