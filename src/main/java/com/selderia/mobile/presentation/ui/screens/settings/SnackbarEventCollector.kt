package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.viewmodels.settings.UpdateState
import kotlinx.coroutines.flow.FlowCollector

class SnackbarEventCollector(private val scaffoldState: ScaffoldState) : FlowCollector<UpdateState> {
    /**
     * Suspends until the snackbar is dismissed or times out, so later events wait their turn in
     * order.
     */
    override suspend fun emit(value: UpdateState) {
        when (value) {
            is UpdateState.UpdateFailed -> {
                // Failures show the message carried by the event itself.
                scaffoldState.snackbarHostState.showSnackbar(value.message)
            }
            is UpdateState.UpdateCompleted -> {
                scaffoldState.snackbarHostState.showSnackbar("Settings updated")
            }
        }
    }
}
