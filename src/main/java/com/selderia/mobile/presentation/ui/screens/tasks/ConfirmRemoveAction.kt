/*
 * A callback that runs onRemove first and only then sets showDeleteDialog to false. If onRemove
 * throws, the flag stays true.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

class ConfirmRemoveAction(
    private val onRemove: () -> Unit,
    private val showDeleteDialog: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onRemove.invoke()
        showDeleteDialog.value = false
    }
}
