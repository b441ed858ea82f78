/*
 * Shows the Zoom connection screen by passing view-model state into the shared IntegrationScreen
 * and reacting to one-off view-model events. The link and remove actions call the view model,
 * which emits events that this screen collects to view a URI or show a snackbar on the scaffold it
 * passes down.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import android.content.Intent
import android.net.Uri
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent
import com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel

@Composable
fun ConnectZoomIntegrationScreen(
    navHostController: NavHostController,
    model: ConnectIntegrationViewModel = hiltViewModel()
){
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves, so recompositions never start a second collector.
    LaunchedEffect(Unit){
        model.eventFlow.collect { event ->
            when(event){
                is ConnectEvent.OpenLink -> {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(event.link)
                        )
                    )
                }
                is ConnectEvent.ShowMessage -> {
                    // showSnackbar suspends until the snackbar is dismissed, so later events wait
                    // in this collector until then.
                    scaffoldState.snackbarHostState.showSnackbar(event.message)
                }
            }
        }
    }

    IntegrationScreen(
        integrationTitle = stringResource(id = R.string.zoom),
        integrationOverview = stringResource(id = R.string.zoom_connect_description),
        integrationRequirements = stringResource(id = R.string.zoom_disconnect_description),
        isLinked = model.isLinkedState.value,
        scaffoldState = scaffoldState,
        onLink = model::getConnectZoomLink,
        onRemove = model::unlinkZoomIntegration,
        onBack = navHostController::popBackStack,
        isLoading = model.isLoadingState.value
    )
}
