/*
 * A no-argument callback that pops the current entry, then navigates to a thread route built from
 * "thread" and the teammate's id as a string.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import models.Teammate

// Replaces the new-message screen with the thread of the chosen teammate.
internal class OpenThreadAction(
    private val navHostController: NavHostController,
    private val user: Teammate,
) : () -> Unit {
    override fun invoke() {
        // Popping first means Back from the thread skips this screen.
        navHostController.popBackStack()
        navHostController.navigate(
            NavigationRoutes.ThreadRouteBuilder.route(
                "thread",
                user.id.toString()
            )
        )
    }
}
