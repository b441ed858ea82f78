/*
 * Draws one removable chip for each selected recipient of a new message, and picks the chip's
 * callbacks and label by whether the entry is plain text or a Contact.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import contact.dto.Contact

fun NewMessageListContent(newMessageViewModel: NewMessageViewModel): @Composable () -> Unit = {
        newMessageViewModel.apply {
            for (contact in selectedContactsFlow) {
                // Entries that are neither a String nor a Contact draw nothing.
                when (contact) {
                    is String -> {
                        SelectableChip(
                            onClick = SendMessageAction(newMessageViewModel, contact),
                            onRemove = NewMessageItemClickAction(newMessageViewModel, contact),
                            name = contact,
                            removable = true,
                        )
                    }

                    is Contact -> {
                        // The label falls back from fullName to givenName, and to an empty name
                        // when both are null; for contacts, clicking and removing both call
                        // removeContact.
                        val label = contact.fullName ?: contact.givenName
                        SelectableChip(
                            onClick = NewMessageItemClickAction2(newMessageViewModel, contact),
                            onRemove = NewMessageItemRemoveAction(newMessageViewModel, contact),
                            name = label ?: "",
                            removable = true,
                        )
                    }

                    else -> {
                    }
                }
            }
        }
}
