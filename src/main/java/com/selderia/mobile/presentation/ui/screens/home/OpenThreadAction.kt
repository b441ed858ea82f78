/*
 * Opens the thread screen for the assistant teammate found by the home view model.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

class OpenThreadAction(
    private val navHostController: NavHostController,
    private val homeViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        val assistantTeammate = homeViewModel.findAssistantTeammate()
        // Does nothing when no assistant teammate is found; otherwise it builds the route from
        // that teammate's id.
        assistantTeammate?.let {
            navHostController.navigate(
                NavigationRoutes.ThreadRouteBuilder.build("thread", it.id)
            )
        }
    }
}
