/*
 * Callback that moves one step up in the navigation hierarchy via navigateUp.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.navigation.NavHostController

class NavigateUpAction(
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navHostController.navigateUp()
    }
}
