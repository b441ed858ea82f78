package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.navigation.NavHostController
import integration.IntegrationItem

class NavigateToRouteAction(
    private val item: IntegrationItem,
    private val navHostController: NavHostController
) : Function0<Unit> {
    /**
     * An explicit destination route takes priority; when it is null, this falls back to
     * "route/connected" if connected is set.
     */
    override fun invoke() {
        item.destinationRoute
            ?.let {
                navHostController.navigate(
                    it
                )
            } ?: run {
            item.connected
                ?.let {
                    navHostController.navigate(
                        "${item.route}/$it"
                    )
                }
        }
    }
}
