/*
 * Configures a navigation argument as a string type that may be null, so a route may pass no
 * value.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NullableBasicArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
    }
}
