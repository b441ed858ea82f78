/*
 * Behaves like OpenAddTagDialogAction: each call writes DialogType.ADD_TAG_DIALOG into the held
 * MutableState.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.runtime.MutableState
internal class OpenAddTagDialogHandler(
    private val dialogState: MutableState<DialogType>,
) : () -> Unit {
    override fun invoke() {
        dialogState.value = DialogType.ADD_TAG_DIALOG
    }
}
