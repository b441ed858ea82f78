/*
 * Navigation options that set single top, so the destination already on top gets no duplicate
 * copy.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavOptionsBuilder

object LaunchSingleTopOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
