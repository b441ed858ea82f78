/*
 * Supplies a navigation destination's body as a function of back stack entry, composer and int;
 * each invocation draws the settings screen, passing the stored controller as its
 * navHostController.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.SettingsScreen

internal class SettingsScreenContent2(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer?,
        num: Int
    ) {
        SettingsScreen(
            navHostController = navController,
            composer = composer,
            changed = 8,
            changedN = 2
        )
    }
}
