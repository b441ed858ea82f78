package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Configures a navigation argument as a [Boolean] that defaults to false.
 */
object BooleanDefaultFalseArgument : (NavArgumentBuilder) -> Unit {
    /**
     * Setting a default makes the argument optional, so a route that omits it still matches and
     * reads false.
     */
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
        navArgumentBuilder.defaultValue = false
    }
}
