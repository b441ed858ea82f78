/*
 * Serves as a click callback that requests the delete-contact dialog by writing
 * DELETE_CONTACT_DIALOG into the shared MutableState.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.runtime.MutableState

class ShowDeleteContactDialogAction(
    private val activeDialogState: MutableState<SyncButtonAction?>
) : () -> Unit {
    override fun invoke() {
        activeDialogState.value = SyncButtonAction.DELETE_CONTACT_DIALOG
    }
}
