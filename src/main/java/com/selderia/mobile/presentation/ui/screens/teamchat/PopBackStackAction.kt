/*
 * Back callback that leaves the current destination by calling navigateUp on the controller.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.navigation.NavHostController

class PopBackStackAction(
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navHostController.navigateUp()
    }
}
