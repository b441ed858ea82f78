/*
 * Turns each ConnectEvent into a UI action. OpenLink starts an ACTION_VIEW intent for the parsed
 * link, and ShowMessage shows a snackbar through the screen's scaffold state.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent
import kotlinx.coroutines.flow.FlowCollector

internal class IntegrationEventCollector(
    private val scaffoldState: ScaffoldState,
    private val context: Context
) : FlowCollector<ConnectEvent> {
    override suspend fun emit(value: ConnectEvent) {
        when (value) {
            is ConnectEvent.OpenLink -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value.link))
                context.startActivity(intent)
            }
            is ConnectEvent.ShowMessage -> {
                // showSnackbar suspends until the snackbar is dismissed, so collection of the next
                // event waits until then.
                scaffoldState.snackbarHostState.showSnackbar(value.message)
            }
        }
    }
}
