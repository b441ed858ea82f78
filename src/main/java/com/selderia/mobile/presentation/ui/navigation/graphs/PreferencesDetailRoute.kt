/*
 * Draws the preferences detail screen for a navigation destination. The back-stack entry is
 * ignored, so the screen gets no route arguments or entry-scoped view model from here, only the
 * shared controller.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.PreferencesDetailScreen
import kotlin.jvm.internal.Lambda

class PreferencesDetailRoute(private val navController: NavHostController) :
    Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        it: NavBackStackEntry,
        p1: Composer,
        p2: Int,
    ) {
        PreferencesDetailScreen(
            navController = navController,
        )
    }
}
