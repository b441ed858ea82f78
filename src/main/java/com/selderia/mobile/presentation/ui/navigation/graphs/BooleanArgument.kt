/*
 * Configures a navigation argument as a boolean that takes the value false whenever the route does
 * not supply it.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BooleanArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
        navArgumentBuilder.defaultValue = false
    }
}
