/*
 * Collects SettingsEvent values and shows each Error message as a snackbar in the given scaffold.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.viewmodels.settings.SettingsEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsEventCollector(
    private val scaffoldState: ScaffoldState,
) : FlowCollector<SettingsEvent> {
    override suspend fun emit(value: SettingsEvent) {
        when (value) {
            is SettingsEvent.Error -> {
                // showSnackbar suspends until the snackbar is dismissed, so later events wait
                // their turn.
                scaffoldState.snackbarHostState.showSnackbar(value.message)
            }

            else -> {}
        }
    }
}
