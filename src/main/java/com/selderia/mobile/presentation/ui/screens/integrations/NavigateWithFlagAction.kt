package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.navigation.NavHostController
import integration.IntegrationItem

/**
 * Navigates to "route/connected" only when the item's connected value is non-null; otherwise it
 * does nothing.
 */
class NavigateWithFlagAction(
    private val item: IntegrationItem,
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        item.connected
            ?.let {
                navHostController.navigate(
                    "${item.route}/$it"
                )
            }
    }
}
