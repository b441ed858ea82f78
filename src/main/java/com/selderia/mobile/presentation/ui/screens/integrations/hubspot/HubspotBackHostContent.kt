/*
 * Draws a back IconButton whose click runs NavigateBackOrMainAction for the given controller, with
 * HubSpotComposables.backIconContent as the icon.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

import androidx.compose.runtime.Composable
import androidx.compose.material.IconButton
import androidx.navigation.NavHostController

/**
 * Back button that runs [NavigateBackOrMainAction].
 */
class HubspotBackHostContent(
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // A new action object is built on each recomposition; it holds only the controller.
        val onBack = NavigateBackOrMainAction(navHostController)
        IconButton(
            onClick = onBack,
            content = com.selderia.mobile.presentation.ui.screens.integrations.hubspot.HubSpotComposables.backIconContent
        )
    }
}
