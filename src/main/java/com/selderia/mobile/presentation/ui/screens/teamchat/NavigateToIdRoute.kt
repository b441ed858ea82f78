/*
 * Navigates to a task route by appending the id as a path segment, so id 42 gives TaskRoutes.route
 * + "/42".
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToIdRoute(
    private val navHostController: NavHostController
) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        navHostController.navigate(NavigationRoutes.TaskRoutes.route + "/$id")
    }
}
