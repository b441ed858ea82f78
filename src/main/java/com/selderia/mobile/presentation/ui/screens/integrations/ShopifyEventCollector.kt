/*
 * Applies each ConnectEvent taken from the view model's flow. OpenLink passes its link string to
 * the system as an ACTION_VIEW intent, and ShowMessage puts its text in the scaffold's snackbar.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.flow.FlowCollector
import android.content.Intent
import android.net.Uri

class ShopifyEventCollector(
    private val scaffoldState: ScaffoldState,
    private val context: android.content.Context,
) : FlowCollector<com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent> {
    override suspend fun emit(value: com.selderia.mobile.presentation.viewmodels.integration.ConnectEvent) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the flow delivers
        // no further event until then.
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
