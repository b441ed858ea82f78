/*
 * Draws an integration connection screen as a destination's content. No route arguments or
 * entry-scoped view model are passed from the back-stack entry, and the screen gets only the
 * navigation controller.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.integrations.ConnectZoomIntegrationScreen
import kotlin.jvm.internal.Lambda

class IntegrationsOverviewRoute(private val navController: NavHostController) :
    Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        it: NavBackStackEntry,
        p1: Composer,
        p2: Int,
    ) {
        ConnectZoomIntegrationScreen(
            navController = navController,
        )
    }
}
