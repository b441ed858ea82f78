package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController

import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import app.model2.User
import app.model2.UserInfo

class EditUserAction(
    private val navHostController: NavHostController,
    private val item: User,
) : () -> Unit {
    /**
     * If there is no current entry or it has no arguments, nothing is stored and the edit screen
     * opens without a user.
     */
    override fun invoke() {
        // Hand the selected user to the edit screen through the current entry's arguments.
        val backStackEntry = navHostController.currentBackStackEntry
        // Kept in the entry's saved state: arguments hands out a copy, so a value put there is lost.
        val arguments = backStackEntry?.savedStateHandle
        arguments?.set(
            "user",
            UserInfo(
                firstName = item.firstName,
                lastName = item.lastName,
                userId = item.user_id,
                roles = item.roles,
            ),
        )
        // Navigation happens after the argument is stored, so the data lands on the entry being
        // left.
        navHostController.navigate(NavigationRoutes.EditUserRoute.route)
    }
}
