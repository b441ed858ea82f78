/*
 * Handles each ConnectEvent exactly as CalendlyIntegrationEventCollector does: a link starts a
 * view intent for its parsed URI, and a message shows a snackbar.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent
import kotlinx.coroutines.flow.FlowCollector

class HubspotIntegrationEventCollector(
    private val scaffoldState: ScaffoldState,
    private val context: Context
) : FlowCollector<ConnectEvent> {
    override suspend fun emit(value: ConnectEvent) {
        when (value) {
            is ConnectEvent.OpenLink -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value.link)))
            }

            is ConnectEvent.ShowMessage -> {
                // Suspends until the snackbar is dismissed, which holds back later events in the
                // meantime.
                scaffoldState.snackbarHostState.showSnackbar(message = value.message)
            }
        }
    }
}
