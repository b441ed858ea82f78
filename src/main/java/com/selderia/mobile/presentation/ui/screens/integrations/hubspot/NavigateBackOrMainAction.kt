package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

import androidx.navigation.NavHostController

/**
 * Back action: navigates to the main graph when the controller has no entry to return to,
 * otherwise goes back.
 */
class NavigateBackOrMainAction(
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // A null result means there is nothing to pop back to, so the main graph is opened instead
        // of leaving the user on an empty stack.
        if (navHostController.previousBackStackEntry == null) {
            // Uses HubspotNavGraphBuilder so the auth graph is cleared while the main graph is
            // opened.
            navHostController.navigate(
                "main_graph_route",
                HubspotNavGraphBuilder
            )
        } else {
            navHostController.popBackStack()
        }
    }
}
