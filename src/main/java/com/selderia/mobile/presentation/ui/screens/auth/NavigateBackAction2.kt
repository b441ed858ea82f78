/*
 * Pops the navigation back stack once each time it is invoked, for use as a click handler.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.navigation.NavHostController

class NavigateBackAction2(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
