/*
 * Turns one-off UI events from the settings view model into side effects: both URL events launch
 * an ACTION_VIEW intent for the parsed URL, and message events show a snackbar on the screen's
 * scaffold.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.viewmodels.settings.ChannelUiEvent
import kotlinx.coroutines.flow.FlowCollector

class ImportContactSettingsEventCollector(
    private val context: Context,
    private val scaffoldState: ScaffoldState
) : FlowCollector<ChannelUiEvent> {
    override suspend fun emit(value: ChannelUiEvent) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so later events wait
        // in the flow until then.
        when (value) {
            is ChannelUiEvent.OpenExternalUrlEvent -> context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(value.url))
            )
            is ChannelUiEvent.OpenUrlEvent -> context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(value.url))
            )
            is ChannelUiEvent.ShowMessageEvent -> scaffoldState.snackbarHostState.showSnackbar(
                value.message
            )
        }
    }
}
