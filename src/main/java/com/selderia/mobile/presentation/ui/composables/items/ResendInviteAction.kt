package com.selderia.mobile.presentation.ui.composables.items

import O.i0_2

class ResendInviteAction(
    private val onResendInvite: () -> Unit,
    private val expanded: i0_2<Boolean>
) : Function0<Unit> {
    /**
     * Closes the menu before running the callback, so the menu hides even if the callback fails.
     */
    override fun invoke() {
        expanded.value = false
        onResendInvite()
    }
}
