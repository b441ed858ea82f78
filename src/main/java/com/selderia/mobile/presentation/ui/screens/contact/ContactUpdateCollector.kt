/*
 * Handles contact-import states. An error shows its message in the scaffold's snackbar. Completion
 * sends the home view model a snackbar event and an open-messages event, then either pops back
 * with a refresh flag (when the screen was opened from a conversation) or navigates to the main
 * route. Every other state is ignored.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsImportState
import com.selderia.mobile.presentation.viewmodels.home.HomeUiEvent
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class ContactUpdateCollector constructor(
    private val scaffoldState: ScaffoldState,
    private val homeViewModel: HomeViewModel?,
    private val isFromConversation: Boolean,
    private val navHostController: NavHostController
) : FlowCollector<ContactsImportState> {
    override suspend fun emit(value: ContactsImportState) {
        when (value) {
            is ContactsImportState.ImportError -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so this
                // collector does not take the next state until then.
                scaffoldState.snackbarHostState.showSnackbar(value.message)
            }

            is ContactsImportState.ImportDone -> {
                // When homeViewModel is null both events are skipped, but the navigation below
                // still happens.
                homeViewModel?.sendHomeEvent(HomeUiEvent.ShowSnackBar("Contact Updated"))
                homeViewModel?.sendHomeEvent(HomeUiEvent.OpenMessages)
                if (isFromConversation) {
                    // Sets the flag on the entry popped back to (the contact's details, which hand it
                    // on to the conversation); when the entry is null nothing is set, but the pop still runs.
                    navHostController.previousBackStackEntry?.savedStateHandle?.set("refresh_channels", true)
                    navHostController.popBackStack()
                } else {
                    navHostController.navigate(NavigationRoutes.MainRoute.route)
                }
            }

            else -> {
            }
        }
    }
}
