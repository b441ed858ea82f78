package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.selderia.mobile.presentation.ui.screens.settings.PopBackFromTopBarAction
import androidx.navigation.NavHostController

/**
 * Composable body that shows a top-bar back button; clicking it runs PopBackFromTopBarAction with
 * the shared navHostController.
 */
class SettingsNavHostContent(private val navHostController: NavHostController) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(parent: Composer, version: Int) {
        IconButton(onClick = PopBackFromTopBarAction(navHostController), content = UnlinkSettingsComposables.lambda_1)
    }
}
