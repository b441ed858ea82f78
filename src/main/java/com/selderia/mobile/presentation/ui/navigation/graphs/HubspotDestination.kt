/*
 * Renders the hubspot settings screen for a destination. Only the navigation controller is passed
 * to it.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.integrations.hubspot.HubspotSettingsScreen

@Composable
internal fun HubspotDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) = HubspotSettingsScreen(navHostController = navController)
