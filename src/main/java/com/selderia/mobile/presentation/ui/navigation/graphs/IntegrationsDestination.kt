/*
 * Renders the screen for connecting a hubspot integration. It passes only the navigation
 * controller and forwards no route arguments.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.integrations.ConnectHubspotIntegrationScreen

@Composable
internal fun IntegrationsDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) = ConnectHubspotIntegrationScreen(navHostController = navController)
