/*
 * Configures a navigation argument as an integer type with no default, so routes must supply a
 * whole number.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object PrimaryObjectArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}
