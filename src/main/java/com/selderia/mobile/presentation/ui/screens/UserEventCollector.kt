/*
 * Maps settings events to UI effects: an Error shows its message as a snackbar, UserUpdated sets
 * the shared dialog flag, and null or any other event is ignored.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.settings.SettingsEvent
import kotlinx.coroutines.flow.FlowCollector

class UserEventCollector(private val scaffoldState: ScaffoldState, private val openDialog: MutableState<Boolean>) : FlowCollector<SettingsEvent?> {

    override suspend fun emit(value: SettingsEvent?) {
        when (value) {
            is SettingsEvent.Error -> {
                // showSnackbar suspends until the snackbar is dismissed, so later events wait.
                scaffoldState.snackbarHostState.showSnackbar(value.message)
            }

            is SettingsEvent.UserUpdated -> {
                openDialog .value = true
            }

            else -> {}
        }
    }
}
