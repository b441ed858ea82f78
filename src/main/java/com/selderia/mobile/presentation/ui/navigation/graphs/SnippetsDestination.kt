/*
 * Renders the snippets settings screen for this destination, passing it only the navigation
 * controller.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.snippets.SnippetsSettingsScreen

@Composable
internal fun SnippetsDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) = SnippetsSettingsScreen(
    navHostController = navController,
)
