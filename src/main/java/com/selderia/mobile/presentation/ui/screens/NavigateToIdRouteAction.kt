package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * A function to navigate to a specific Task's Id received as a parameter.
 *
 * @param id The ID of the task.
 */
internal class NavigateToIdRouteAction(
    private val navHostController: NavHostController,
) : (Int) -> Unit {
    /**
     * Builds the route as the task route plus "/" plus the id, for example id 42 gives ".../42".
     */
    override fun invoke(id: Int) {
        navHostController.navigate(
            route = "${NavigationRoutes.TaskDetailsRoute.route}/$id",
        )
    }
}
