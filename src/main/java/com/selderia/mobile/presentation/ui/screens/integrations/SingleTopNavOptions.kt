/*
 * Navigation options that match MainGraphNavOptions: the destination launches single-top, so the
 * top entry is reused.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.navigation.NavOptionsBuilder

internal object SingleTopNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.launchSingleTop = true
    }
}
