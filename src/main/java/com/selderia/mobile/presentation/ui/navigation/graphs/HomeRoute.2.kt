/*
 * Renders the home screen with a HomeViewModel owned by the main route's back stack entry, not by
 * this destination's own entry. The parent entry is looked up once and remembered, then serves
 * both as the owner for obtainViewModel and as the source for its third argument. As a result,
 * each recomposition gets the same view model while that entry stays on the stack.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.component.MediaComponentFactory
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.home.HomeScreen
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import viewmodel.obtainViewModel

internal class HomeRoute(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        stateInstance: Int
    ) {
        // The view model is scoped to the main route entry so it outlives this destination.
        val parentEntry = remember {
            // getBackStackEntry throws if no entry for the main route is on the back stack, so
            // this destination must sit above that entry.
            navController.getBackStackEntry(NavigationRoutes.MainRoute.route())
        }

        val viewModel: HomeViewModel =
            obtainViewModel(
                HomeViewModel::class.java,
                parentEntry,
                MediaComponentFactory.loadWithSpan(parentEntry)
            )

        HomeScreen(
            navController = navController,
            viewModel = viewModel
        )
    }
}
