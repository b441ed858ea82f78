package com.selderia.mobile.presentation.ui.screens

import C8.Interaction
import C8.InteractionMapper
import S2.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import kotlin.jvm.internal.Lambda

internal class OpenInteractionAction(
    private val navHostController: NavHostController,
    private val interaction: Interaction,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        // The selected interaction is handed over through the back stack entry's saved state.
        navHostController.g()?.F?.value?.c("selected_interaction_arg", InteractionMapper.fromInteraction(interaction))
        // Navigation still happens even if the argument could not be stored.
        navHostController.navigate(NavigationRoutes.InteractionRoute.route())
    }
}
