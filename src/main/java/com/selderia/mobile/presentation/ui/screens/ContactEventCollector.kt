/*
 * Turns each contacts UI state into user feedback. Most states show a snackbar, the idle state may
 * flag the previous screen for a refresh, and unlisted states do nothing. Because showSnackbar
 * suspends until the snackbar is dismissed, the next state is not handled until then.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsUiState
import kotlinx.coroutines.flow.FlowCollector

class ContactEventCollector(
    private val scaffoldState: ScaffoldState,
    private val isFromConversation: Boolean,
    private val navHostController: NavHostController,
    private val context: Context,
) : FlowCollector<ContactsUiState> {
    override suspend fun emit(value: ContactsUiState) {
        when (value) {
            is ContactsUiState.Loading -> {
                scaffoldState.snackbarHostState.showSnackbar("Note added")
            }

            is ContactsUiState.Success -> {
                scaffoldState.snackbarHostState.showSnackbar("Failed to add note please try again")
            }

            is ContactsUiState.Dismissed -> {
                scaffoldState.snackbarHostState.showSnackbar("Note Deleted")
            }

            is ContactsUiState.Message -> {
                // Uses a short duration and appends " copied" to the text, so a text of "abc"
                // reads "abc copied".
                scaffoldState.snackbarHostState.showSnackbar(
                    message = value.text + " copied",
                    duration = SnackbarDuration.Short,
                )
            }

            is ContactsUiState.Idle -> {
                // Runs only when opened from a conversation. If there is no previous back stack
                // entry, or it has no arguments bundle, the ?. chain writes nothing.
                if (isFromConversation) {
                    // Tells the conversation screen to reload its channels
                    navHostController.previousBackStackEntry?.arguments?.putBoolean(
                        "refresh_channels",
                        true,
                    )
                }
            }

            is ContactsUiState.Error -> {
                // A literal message is used before the resource id. When both are null, no
                // snackbar is shown.
                if (value.message != null) {
                    scaffoldState.snackbarHostState.showSnackbar(value.message)
                } else if (value.messageResourceId != null) {
                    scaffoldState.snackbarHostState.showSnackbar(context.getString(value.messageResourceId))
                }
            }

            else -> {}
        }
    }
}
