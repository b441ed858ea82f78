/*
 * Callback that navigates the given navigation controller to the profile route, pushing it onto
 * the current back stack.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToProfileRoute(private val navHostController: NavHostController): () -> Unit {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.Profile.route())
    }
}
