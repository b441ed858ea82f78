/*
 * Navigation options that make the destination launch single-top, reusing an identical top entry.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.navigation.NavOptionsBuilder

internal object MainGraphNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(p0: NavOptionsBuilder) {
        p0.launchSingleTop = true
    }
}
