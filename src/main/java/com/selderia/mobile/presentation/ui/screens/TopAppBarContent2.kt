package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * A composable function to display the action button of the top app bar.
 *
 * @param navHostController The navigation host controller.
 */
private class TopAppBarContent2(
    private val navHostController: NavHostController,
) {
    /**
     * Back-arrow button for the top app bar; the icon has no content description, so screen
     * readers get no label for it.
     */
    @Composable
    operator fun RowScope.invoke() = TextButton(
        onClick = NavigateToRouteAction2(navHostController),
    ) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
        )
    }
}
