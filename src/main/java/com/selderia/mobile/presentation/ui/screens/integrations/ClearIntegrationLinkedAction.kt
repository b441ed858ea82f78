/*
 * Overwrites the integration_linked argument of the current back stack entry with null; a null
 * controller, entry or arguments bundle makes it do nothing.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.navigation.NavHostController

class ClearIntegrationLinkedAction(
    private val navHostController: NavHostController?
) : Function0<Unit> {
    override fun invoke() {
        navHostController?.currentBackStackEntry?.arguments?.putString(
            "integration_linked",
            null
        )
    }
}
