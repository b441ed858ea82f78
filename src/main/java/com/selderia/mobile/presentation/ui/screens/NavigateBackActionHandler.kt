package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController

/** Navigates up when the top bar's icon button is tapped. */
class NavigateBackActionHandler(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.navigateUp()
    }
}
