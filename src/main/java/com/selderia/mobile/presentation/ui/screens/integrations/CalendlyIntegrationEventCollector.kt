/*
 * Turns each collected ConnectEvent into a UI action: a link opens through a view intent, and a
 * message appears in the scaffold's snackbar.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent
import kotlinx.coroutines.flow.FlowCollector

class CalendlyIntegrationEventCollector(
    private val scaffoldState: ScaffoldState,
    private val context: Context
) : FlowCollector<ConnectEvent> {
    override suspend fun emit(value: ConnectEvent) {
        when (value) {
            is ConnectEvent.OpenLink -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value.link)))
            }

            is ConnectEvent.ShowMessage -> {
                // showSnackbar suspends until the snackbar goes away, so the next event is not
                // handled until then.
                scaffoldState.snackbarHostState.showSnackbar(message = value.message)
            }
        }
    }
}
