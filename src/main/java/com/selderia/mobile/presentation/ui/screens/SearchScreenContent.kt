/*
 * A composable navigation button that wraps IconButton and builds a new NavigationIconClickAction
 * from its NavHostController as the click handler.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class NavigationIconButton(private val navHostController: NavHostController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = NavigationIconClickAction(navHostController),
            content = ScreenLambdaHolder.lambda2,
        )
    }
}
