/*
 * Callback that calls navigateUp on the given controller, going one level up the navigation
 * hierarchy and ignoring the Boolean result.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController

internal class NavigateUpAction(
    private val navHostController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navHostController.navigateUp()
    }
}
