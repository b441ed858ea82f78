/*
 * Seven of these classes hold the NavHostController and, when invoked with a back stack entry,
 * draw a single integration screen and hand it only the controller. IntegrationsHubContent is the
 * one with its own layout: it takes IntegrationsListViewModel from Hilt, lists the model's
 * integrations, and turns each tap into a navigate() call on the same controller. It also collects
 * the model's event flow for as long as it is composed and turns each MessageEvent into a
 * snackbar. Navigating back or onward from any of these screens goes through the shared
 * controller.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.integrations.ConnectCalendlyIntegrationScreen
import com.selderia.mobile.presentation.ui.screens.integrations.ConnectHubspotIntegrationScreen
import com.selderia.mobile.presentation.ui.screens.integrations.ConnectShopifyIntegrationScreen
import com.selderia.mobile.presentation.ui.screens.integrations.ConnectSlackIntegrationScreen
import com.selderia.mobile.presentation.ui.screens.integrations.ConnectZapierIntegrationScreen
import com.selderia.mobile.presentation.ui.screens.integrations.ConnectZoomIntegrationScreen
import com.selderia.mobile.presentation.ui.screens.integrations.hubspot.HubspotSettingsScreen
import com.selderia.mobile.presentation.viewmodels.settings.IntegrationsListViewModel
import com.selderia.mobile.presentation.viewmodels.settings.SettingsEvent2

// Destination contents of the integrations graph (SlackIntegrationNavGraph): each shows the
// connect screen of its integration; the back stack entry carries only is_integration_linked,
// which the screens read themselves.

/** connect_calendly_integration?integration_linked= */
class IntegrationScreenContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Only the controller is passed on, so this screen reaches back and onward destinations
        // through it alone.
        ConnectCalendlyIntegrationScreen(navHostController = navController)
    }
}

/** connect_shopify_screen/{is_integration_linked} */
class IntegrationsListScreenContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ConnectShopifyIntegrationScreen(navHostController = navController)
    }
}

/** connect_zapier_screen/{is_integration_linked} */
class ZapierScreenContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ConnectZapierIntegrationScreen(navHostController = navController)
    }
}

/** connect_hubspot_screen/{is_integration_linked} */
class IntegrationsOverviewScreenContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ConnectHubspotIntegrationScreen(navHostController = navController)
    }
}

/** hubspot_settings_screen */
class HubspotScreenContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Unlike its neighbours, this destination shows the HubSpot settings screen and not a
        // connect screen.
        HubspotSettingsScreen(navHostController = navController)
    }
}

/** connect_zoom_integration/{is_integration_linked} */
class IntegrationsDetailScreenContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ConnectZoomIntegrationScreen(navHostController = navController)
    }
}

/** connect_slack_screen/{is_integration_linked} */
class IntegrationSetupScreenContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ConnectSlackIntegrationScreen(navHostController = navController)
    }
}

/**
 * integrations_list/{is_integration_linked}: the integrations catalogue. Each row opens its
 * connect screen (link route + "/" + linked flag); a linked integration with settings offers them.
 */
class IntegrationsHubContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // hiltViewModel() takes its ViewModelStoreOwner from the composition, which inside a
        // NavHost is the current back stack entry, so the model lives as long as this destination
        // stays on the stack.
        val model: IntegrationsListViewModel = hiltViewModel()
        // The effect below and the Scaffold share this state, so snackbars requested from the
        // effect appear in this Scaffold's host.
        val scaffoldState = rememberScaffoldState()
        // A failed linked-status request shows its message here
        LaunchedEffect(Unit) {
            // The Unit key starts this collection once, on first composition, and cancels it on
            // leaving. showSnackbar suspends until the snackbar is dismissed, so the next event is
            // collected only after that. Event types other than MessageEvent are ignored.
            model.eventFlow.collect { if (it is SettingsEvent2.MessageEvent) scaffoldState.snackbarHostState.showSnackbar(it.message) }
        }
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = { Text(text = "Integrations") },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            // The back arrow pops one entry off the shared controller's stack.
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "back")
                        }
                    },
                )
            },
        ) { padding ->
            LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                // No key is given, so rows are identified by their position in the list.
                items(model.integrationsListState) { integration ->
                    val linked = integration.isLinked == true
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { navController.navigate(integration.linkRoute + "/" + linked) }
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // An Unspecified tint keeps the drawable's own colours and skips the usual
                        // content-colour tint.
                        Icon(
                            painter = painterResource(id = integration.iconId),
                            contentDescription = integration.name,
                            modifier = Modifier.size(40.dp),
                            tint = androidx.compose.ui.graphics.Color.Unspecified,
                        )
                        // weight(1f) gives the text the rest of the row's width, which keeps the
                        // optional Settings button at the row's end.
                        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                            Text(text = integration.name, style = MaterialTheme.typography.subtitle1)
                            Text(text = integration.description, style = MaterialTheme.typography.body2)
                        }
                        // The property is copied to a local so that the null check below
                        // smart-casts it for use inside the onClick lambda.
                        val settingsRoute = integration.settingsRoute
                        // An unlinked integration never shows Settings, even when it has a
                        // settings route.
                        if (linked && settingsRoute != null) {
                            // The button handles its own tap, so a press here opens settings and
                            // not the row's connect screen.
                            TextButton(onClick = { navController.navigate(settingsRoute) }) {
                                Text(text = "Settings")
                            }
                        }
                    }
                }
            }
        }
    }
}
