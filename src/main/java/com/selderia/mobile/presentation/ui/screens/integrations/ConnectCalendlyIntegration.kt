/*
 * Builds the Calendly integration screen around a Hilt-injected view model. Its event flow is
 * collected into a CalendlyIntegrationEventCollector, and IntegrationScreen gets its link and
 * loading flags plus link, unlink and back callbacks.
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
fun ConnectCalendlyIntegrationScreen(
    navHostController: NavController,
    connectIntegrationViewModel: ConnectIntegrationViewModel = hiltViewModel()
) {
    // Remembered across recompositions and handed to both the collector and IntegrationScreen, so
    // messages land in this screen's scaffold.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // Opens links and shows messages sent by the view model
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once on entering composition, survives recomposition
        // and is cancelled on leaving.
        connectIntegrationViewModel.eventFlow.collect(
            CalendlyIntegrationEventCollector(
                scaffoldState,
                context
            )
        )
    }

    IntegrationScreen(
        integrationTitle = stringResource(id = R.string.calendly_title),
        integrationOverview = stringResource(id = R.string.calendly_subtitle),
        isLinked = connectIntegrationViewModel.isLinkedState.value,
        scaffoldState = scaffoldState,
        onLink = connectIntegrationViewModel::getConnectCalendlyLink,
        onRemove = connectIntegrationViewModel::unlinkCalendlyIntegration,
        onBack = navHostController::popBackStack,
        isLoading = connectIntegrationViewModel.isLoadingState.value
    )
}
