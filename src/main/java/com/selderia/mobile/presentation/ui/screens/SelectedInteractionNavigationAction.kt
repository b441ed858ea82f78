/*
 * Click action that puts the mapper's form of the chosen interaction into the current back-stack
 * entry's saved state, then navigates to the interaction comments route.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import app.interaction.Interaction
import app.interaction.InteractionMapper
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import kotlin.jvm.internal.Lambda

internal class SelectedInteractionNavigationAction(
    private val navHostController: NavHostController,
    private val interaction: Interaction,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Hands the selected interaction to the next destination.
        navHostController.currentBackStackEntry?.let {
            // The key is set before navigate runs. When there is no current entry the write is
            // skipped and navigation still happens.
            it.savedStateHandle?.set(
                "selected_interaction_arg", InteractionMapper.fromInteraction(interaction)
            )
        }
        navHostController.navigate(NavigationRoutes.InteractionCommentsRoute.route)
    }
}
