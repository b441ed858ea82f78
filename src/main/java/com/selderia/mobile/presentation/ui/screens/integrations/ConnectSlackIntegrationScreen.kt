/*
 * Builds the Slack integration screen on the same IntegrationScreen layout. Here both link and
 * unlink are handed to the view model as method references, instead of the screen opening a URL
 * itself. Any OpenLink or ShowMessage events the view model emits are applied by
 * SlackEventCollector.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.material.rememberScaffoldState
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel

@Composable
fun ConnectSlackIntegrationScreen(
    navHostController: NavHostController,
    model: ConnectIntegrationViewModel = hiltViewModel(),
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Keyed on Unit, so one collector runs for the whole time the screen stays in composition, not
    // once per recomposition.
    LaunchedEffect(Unit) {
        model.eventFlow.collect(SlackEventCollector(scaffoldState, context))
    }
    IntegrationScreen(
        integrationTitle = stringResource(R.string.title_slack_integration),
        integrationOverview = stringResource(R.string.subtitle_slack_integration),
        isLinked = model.isLinkedState.value,
        scaffoldState = scaffoldState,
        onLink = model::getConnectSlackLink,
        onRemove = model::unlinkSlackIntegration,
        onBack = navHostController::popBackStack,
        isLoading = model.isLoadingState.value,
    )
}
