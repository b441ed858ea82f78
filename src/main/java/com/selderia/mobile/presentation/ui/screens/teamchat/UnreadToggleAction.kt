/*
 * Callback that flips the shared Boolean state, so two calls restore the original value.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.runtime.MutableState

class UnreadToggleAction(
    private val unreadState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val current = unreadState.value
        unreadState.value = !current
    }
}
