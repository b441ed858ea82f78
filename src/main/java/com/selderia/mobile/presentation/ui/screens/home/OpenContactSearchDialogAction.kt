/*
 * Opens the contact search dialog by setting the shared active-dialog state to
 * CONTACT_SEARCH_BY_DIALOG.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.runtime.MutableState

class OpenContactSearchDialogAction(private val activeDialogState: MutableState<ActiveDialog>) : () -> Unit {
    override fun invoke() {
        activeDialogState.value = ActiveDialog.CONTACT_SEARCH_BY_DIALOG
    }
}
