/*
 * Draws the full-text search screen as a navigation destination's content. The back-stack entry is
 * not used, so the screen gets no route arguments from here, just the navigation controller.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.FullTextSearchScreen
import kotlin.jvm.internal.Lambda

class LanguageSettingsRoute(private val navController: NavHostController) :
    Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        it: NavBackStackEntry,
        p1: Composer,
        p2: Int,
    ) {
        FullTextSearchScreen(navController = navController)
    }
}
