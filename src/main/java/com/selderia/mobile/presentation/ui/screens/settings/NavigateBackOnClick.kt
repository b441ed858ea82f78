/*
 * Button click that pops the nav back stack and ignores the Boolean that reports success.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController

internal class NavigateBackOnClick(
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
