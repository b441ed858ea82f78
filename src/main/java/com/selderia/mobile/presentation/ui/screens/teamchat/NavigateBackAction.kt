/*
 * Pops the navigation back stack when invoked, so it can be passed as a click callback.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.navigation.NavHostController

internal class NavigateBackAction(
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
