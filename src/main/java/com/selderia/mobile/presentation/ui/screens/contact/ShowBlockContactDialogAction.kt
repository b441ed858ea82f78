/*
 * Builds a callback that switches the shared dialog state to the block-contact dialog.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.runtime.MutableState

internal fun ShowBlockContactDialogAction(dialogState: MutableState<DialogState>): () -> Unit = {
    dialogState.value = DialogState.BLOCK_CONTACT
}
