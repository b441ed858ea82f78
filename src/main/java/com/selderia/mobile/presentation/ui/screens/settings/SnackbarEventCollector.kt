/*
 * Turns each NotificationSettingsEvent into a snackbar on the given ScaffoldState: an error shows
 * its own message, and a save shows a fixed confirmation.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsEvent
import kotlinx.coroutines.flow.FlowCollector

class SnackbarEventCollector(private val scaffoldState: ScaffoldState) : FlowCollector<NotificationSettingsEvent> {
    override suspend fun emit(value: NotificationSettingsEvent) {
        when (value) {
            is NotificationSettingsEvent.Error -> {
                // showSnackbar suspends until the snackbar is dismissed, so the next event waits
                // until then.
                scaffoldState.snackbarHostState.showSnackbar(value.message)
            }
            is NotificationSettingsEvent.Saved -> {
                scaffoldState.snackbarHostState.showSnackbar("Settings updated")
            }
        }
    }
}
