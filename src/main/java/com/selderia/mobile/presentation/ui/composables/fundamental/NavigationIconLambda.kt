/*
 * Renders a back-navigation icon button. Each call wraps the NavController in a NavigateBackAction
 * and pairs it with the shared back icon from ComposableSingletons.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class NavigationIconLambda(
    private val navController: NavController
) {
    @Composable
    operator fun invoke() {
        val navigateBack: () -> Unit = NavigateBackAction(navController)
        IconButton(onClick = navigateBack, content = ComposableSingletons.lambda_2)
    }
}
