/*
 * Builds the Shopify integration screen by feeding the linked and loading state of
 * ConnectIntegrationViewModel into the shared IntegrationScreen layout, and passes the view
 * model's events to a ShopifyEventCollector. Linking does not go through a view-model link flow.
 * It records a tracking call for SHOPIFY, then opens a fixed web page through an ACTION_VIEW
 * intent. Back pops the navigation stack.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.material.rememberScaffoldState
import androidx.navigation.NavHostController
import app.integration.model.IntegrationType
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel

@Composable
fun ConnectShopifyIntegrationScreen(
    navHostController: NavHostController,
    model: ConnectIntegrationViewModel = hiltViewModel(),
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Keyed on Unit, the effect starts one collector when the screen enters composition and
    // cancels it when the screen leaves, so recomposition never adds a second collector.
    LaunchedEffect(Unit) {
        model.eventFlow.collect(ShopifyEventCollector(scaffoldState, context))
    }
    IntegrationScreen(
        integrationTitle = stringResource(R.string.title_shopify_integration),
        integrationOverview = stringResource(R.string.subtitle_shopify_integration),
        isLinked = model.isLinkedState.value,
        scaffoldState = scaffoldState,
        onLink = {
            model.trackIntegrationLinkingStarted(IntegrationType.SHOPIFY)
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://apps.shopify.com/sample-app",
                    ),
                ),
            )
        },
        onRemove = {},
        onBack = navHostController::popBackStack,
        isLoading = model.isLoadingState.value,
    )
}
