/*
 * Supplies a navigation destination's body as a function of back stack entry, composer and int;
 * each invocation draws the Calendly connection screen and passes it the controller given at
 * construction.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.integrations.ConnectCalendlyIntegrationScreen

internal class IntegrationsScreenContent(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer?,
        num: Int
    ) {
        ConnectCalendlyIntegrationScreen(
            navController = navController,
            composer = composer,
            changed = 8,
            changedN = 2
        )
    }
}
