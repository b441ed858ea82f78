/*
 * Menu action that collapses the menu before it asks for the invite to be resent.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState
class ResendInviteAction(
    private val onResendInvite: () -> Unit,
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
        onResendInvite()
    }
}
