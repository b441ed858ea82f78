/*
 * Configures a navigation argument as a boolean with no default value, so the only setting applied
 * is its type.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BooleanArgumentB : Function1<NavArgumentBuilder, Unit>  {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
    }
}
