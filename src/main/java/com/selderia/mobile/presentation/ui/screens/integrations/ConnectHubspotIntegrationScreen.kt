/*
 * Builds the Hubspot integration screen the same way as the Calendly one, wiring a
 * HubspotIntegrationEventCollector and the view model's Hubspot link and unlink methods into
 * IntegrationScreen.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel

@Composable
fun ConnectHubspotIntegrationScreen(
    navHostController: NavController,
    connectIntegrationViewModel: ConnectIntegrationViewModel = hiltViewModel()
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // Opens links and shows messages sent by the view model
    LaunchedEffect(Unit) {
        // Runs once per entry into composition. The collector keeps the first scaffoldState and
        // context, and collection stops when the screen leaves.
        connectIntegrationViewModel.eventFlow.collect(HubspotIntegrationEventCollector(scaffoldState, context))
    }

    // The two flags are read as .value during composition, so each recomposition passes their
    // current values.
    IntegrationScreen(
        integrationTitle = stringResource(id = R.string.hubspot_title),
        integrationOverview = stringResource(id = R.string.hubspot_subtitle),
        isLinked = connectIntegrationViewModel.isLinkedState.value,
        scaffoldState = scaffoldState,
        onLink = connectIntegrationViewModel::getConnectHubspotLink,
        onRemove = connectIntegrationViewModel::unlinkHubspotIntegration,
        onBack = navHostController::popBackStack,
        isLoading = connectIntegrationViewModel.isLoadingState.value
    )
}
