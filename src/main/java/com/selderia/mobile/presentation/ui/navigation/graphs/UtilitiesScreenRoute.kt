/*
 * Draws the share-text screen as a navigation destination's content. The back-stack entry is
 * unused, so the screen gets no route arguments from here, only the navigation controller.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.utilitysreens.ShareTextScreen
import kotlin.jvm.internal.Lambda

class UtilitiesScreenRoute(private val navController: NavHostController) :
    Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        it: NavBackStackEntry,
        p1: Composer,
        p2: Int,
    ) {
        ShareTextScreen(navController = navController)
    }
}
