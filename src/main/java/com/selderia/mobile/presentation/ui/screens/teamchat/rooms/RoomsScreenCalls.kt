package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.navigation.NavOptionsBuilder

/** Opening the new room's thread: one copy of the thread on top. */
internal object ThreadNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(p0: NavOptionsBuilder) {
        p0.launchSingleTop = true
    }
}
