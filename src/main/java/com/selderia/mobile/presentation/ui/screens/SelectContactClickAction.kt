/*
 * Builds the click handler for a contact in a picker. If the contact is unblocked, the handler
 * attaches the given channel to it through the view model. For any other status it shows a
 * snackbar instead, from a coroutine launched in the supplied scope.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import contact.dto.BlockedStatus
import contact.dto.Contact

fun SelectContactClickAction(
    item: Contact,
    selectAContactViewModel: SelectAContactViewModel,
    channelType: String?,
    channelName: String?,
    channelValue: String?,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    context: Context,
): () -> Unit {
    return {
        // Only the exact UNBLOCKED status passes this check, and every other status goes to the
        // snackbar branch. The channel fields may be null and are passed on unchanged.
        if (item.blockedStatus == BlockedStatus.UNBLOCKED) {
            selectAContactViewModel.addChannelToContact(
                contactId = item.id,
                channelType = channelType,
                channelName = channelName,
                channelValue = channelValue,
            )
        } else {
            coroutineScope.launch {
                showBlockedContactSnackbar(scaffoldState, context)
            }
        }
    }
}
