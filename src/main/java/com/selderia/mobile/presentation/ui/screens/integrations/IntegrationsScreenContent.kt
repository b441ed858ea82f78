/*
 * Composes an icon button that shows IntegrationsBarComposables.lambda2, the back arrow, and runs
 * NavigateToMainGraphOrBack on click. The lambda field is read again at each composition.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.runtime.Composable
import androidx.compose.material.IconButton
import androidx.navigation.NavHostController

class IntegrationsScreenContent(
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = NavigateToMainGraphOrBack(navHostController),
            content = IntegrationsBarComposables.lambda2
        )
    }
}
