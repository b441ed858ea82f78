/*
 * Action that opens the comments screen for one interaction. It first stores the mapped
 * interaction under a fixed key, then navigates to the comments route.
 */
package com.selderia.mobile.presentation.ui.screens

import app.interaction.Interaction
import app.interaction.InteractionMapper
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import kotlin.jvm.internal.Lambda

internal class OpenInteractionAction(
    private val navHostController: NavHostController,
    private val interaction: Interaction,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        // The selected interaction is handed over through the back stack entry's saved state.
        navHostController.currentBackStackEntry?.savedStateHandle?.set("selected_interaction_arg", InteractionMapper.fromInteraction(interaction))
        // Storing comes first, while the current entry is still the calling screen. With no
        // current entry, the value is skipped, but navigation still happens.
        navHostController.navigate(NavigationRoutes.InteractionCommentsRoute.route)
    }
}
