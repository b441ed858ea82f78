/*
 * A click handler object that sends the held controller to the add-task route. It sets no
 * single-top option, so each invocation pushes another entry.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/** Opens the add-task screen (the task list's add button). */
class NavigateToRouteAction4(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.AddTaskRoute.route)
    }
}
