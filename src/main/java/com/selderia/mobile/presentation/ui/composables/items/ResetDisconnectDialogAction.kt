/*
 * Hides the disconnect-channel dialog by setting its visibility state to false, the same write
 * HideDisconnectDialogAction makes.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

internal class ResetDisconnectDialogAction(
    private val showDisconnectChannelDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDisconnectChannelDialog.value = false
    }
}
