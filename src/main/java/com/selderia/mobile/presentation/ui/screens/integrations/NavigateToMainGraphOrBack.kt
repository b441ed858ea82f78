/*
 * Handles a back action: it pops the back stack when an earlier entry exists, and otherwise
 * navigates single-top to the main graph route.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.navigation.NavHostController

internal class NavigateToMainGraphOrBack(
    private val navHostController: NavHostController
): Function0<Unit> {
    override fun invoke() {
        if (this.navHostController.previousBackStackEntry == null) {
            this.navHostController.navigate(
                "main_graph_route",
                MainGraphNavOptions
            )
        } else {
            this.navHostController.popBackStack()
        }
    }
}
