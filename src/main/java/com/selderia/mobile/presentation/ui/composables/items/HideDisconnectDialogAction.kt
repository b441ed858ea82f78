/*
 * Closes the disconnect-channel dialog by setting its shared visibility state to false.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

internal class HideDisconnectDialogAction(
    private val showDisconnectChannelDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Writing this Compose state recomposes whatever reads it.
        showDisconnectChannelDialog.value = false
    }
}
