/*
 * Applies ConnectEvents for the Slack screen in the same way as the Shopify collector. An OpenLink
 * becomes an ACTION_VIEW intent for its link string, and a ShowMessage goes to the scaffold's
 * snackbar host.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.flow.FlowCollector
import android.content.Intent
import android.net.Uri

class SlackEventCollector(
    private val scaffoldState: ScaffoldState,
    private val context: android.content.Context,
) : FlowCollector<com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent> {
    override suspend fun emit(value: com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent) {
        // Because showSnackbar suspends until its message goes away, a burst of ShowMessage events
        // is shown one after another and never overlaps.
        when (value) {
            is com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent.OpenLink ->
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(value.link),
                    ),
                )

            is com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent.ShowMessage -> scaffoldState.snackbarHostState.showSnackbar(
                value.message,
            )
        }
    }
}
