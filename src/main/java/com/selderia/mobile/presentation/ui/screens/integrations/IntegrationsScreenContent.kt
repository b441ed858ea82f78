package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

/**
 * Top-bar navigation button for the integrations screen, using the shared back icon.
 */
class IntegrationsScreenContent(
    private val navHostController: NavHostController
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips recomposition when the inputs are unchanged and skipping is allowed.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            IconButton(
                onClick = NavigateToMainGraphOrBack(navHostController),
                content = IntegrationsBarComposables.lambda2
            )
        }
    }
}
