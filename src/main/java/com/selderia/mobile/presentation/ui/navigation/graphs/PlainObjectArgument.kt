package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Argument configurator declaring a required, non-nullable string argument with no default.
 */
object PlainObjectArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        // channel_name of add_contact and select_a_contact: an unknown number's name may be missing ("null" in the route).
        builder.nullable = true
    }
}
