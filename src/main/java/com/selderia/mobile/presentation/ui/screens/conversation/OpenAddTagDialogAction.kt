/*
 * Writes ADD_TAG_DIALOG into the shared dialog state, so composables reading that state recompose
 * with the new value.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.runtime.MutableState
internal class OpenAddTagDialogAction(
    private val dialogState: MutableState<DialogType>,
) : () -> Unit {
    override fun invoke() {
        dialogState.value = DialogType.ADD_TAG_DIALOG
    }
}
