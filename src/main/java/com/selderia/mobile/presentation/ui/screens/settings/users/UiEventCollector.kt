/*
 * Turns invitation events from the view model into UI reactions. An error shows its message in the
 * scaffold's snackbar, and a sent invitation switches on the success dialog flag.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserEvent
import kotlinx.coroutines.flow.FlowCollector

class UiEventCollector(
    private val scaffoldState: ScaffoldState,
    private val openDialog: MutableState<Boolean>
) :
    FlowCollector<InviteUserEvent> {
    /**
     * showSnackbar suspends until the snackbar is dismissed, so later events wait in the flow
     * until then. Event types other than these two are ignored.
     */
    override suspend fun emit(value: InviteUserEvent) {
        when (value) {
            is InviteUserEvent.ErrorEvent -> {
                scaffoldState.snackbarHostState.showSnackbar(value.message)
            }
            is InviteUserEvent.InvitationSentEvent -> {
                openDialog.value = true
            }
            else -> {}
        }
    }
}
