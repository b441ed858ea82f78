/*
 * Callback that navigates to the start route with default options, adding it above the current
 * back stack.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToStartRoute(private val navHostController: NavHostController) :
    () -> Unit {
    override fun invoke() = navHostController.navigate(NavigationRoutes.Start.route())
}
