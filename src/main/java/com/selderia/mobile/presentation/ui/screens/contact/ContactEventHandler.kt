/*
 * Turns each ContactsImportState emitted by the add-contact view model into UI effects. An error
 * shows a snackbar on this screen. ImportIdle notifies the home screen, hands the saved contact
 * back to a conversation screen below when asked, and pops this screen. Every other state is
 * ignored.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.util.Log
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsImportState
import com.selderia.mobile.presentation.viewmodels.home.HomeUiEvent
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class ContactEventHandler(
    private val scaffoldState: ScaffoldState,
    private val homeViewModel: HomeViewModel?,
    private val addContactViewModel: AddContactViewModel,
    private val navHostController: NavHostController,
    private val isFromConversation: Boolean?
) : FlowCollector<ContactsImportState> {

    /**
     * showSnackbar suspends until the snackbar is dismissed or times out, so later states wait in
     * the collector until then.
     */
    override suspend fun emit(value: ContactsImportState) {
        when (value) {
            is ContactsImportState.ImportError -> {
                scaffoldState.snackbarHostState.showSnackbar(
                    message = value.message
                )
            }

            is ContactsImportState.ImportIdle -> {
                // Both events are sent only when a home view model was supplied; with null,
                // neither is sent.
                homeViewModel?.sendHomeEvent(
                    HomeUiEvent.ShowSnackBar("Contact Added")
                )
                homeViewModel?.sendHomeEvent(
                    HomeUiEvent.OpenMessages
                )
                Log.d("updatedContactAdd", addContactViewModel.updatedContact.value.toString())
                // When a contact is present and the flag is exactly true, three keys are written
                // to the previous entry's saved state before popping; in every other case this
                // screen just pops.
                addContactViewModel.updatedContact.value?.let { contact ->
                    // hand the new contact back to the conversation screen below
                    if (isFromConversation == true) {
                        // The saved state of the entry below takes them, so the
                        // conversation screen reads type, id and refresh_channels when it resumes.
                        navHostController
                            .previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("type", "contacts")
                        navHostController
                            .previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("id", contact.contactId)
                        navHostController
                            .previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("refresh_channels", true)
                    }
                    // The pop comes after the writes, so the entry below already holds the keys
                    // when it resumes.
                    navHostController.popBackStack()
                } ?: run {
                    navHostController.popBackStack()
                }
            }

            else -> Unit
        }
    }
}
