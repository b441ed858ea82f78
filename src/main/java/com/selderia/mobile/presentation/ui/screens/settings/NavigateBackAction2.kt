package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import NavHostController

/**
 * Function object that calls r on the given controller each time it is invoked.
 */
internal class NavigateBackAction2(private val navController: w_2) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
