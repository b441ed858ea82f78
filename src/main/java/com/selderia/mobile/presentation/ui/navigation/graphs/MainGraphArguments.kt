/*
 * Declares the two optional string arguments of the main graph's entry route. Both are nullable
 * with a null default, so the graph can be opened with either, both or neither given, and a
 * missing one reads as null.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** main_screen_arg of the main graph: the home tab/route to open; optional (null when left out). */
object BooleanLinkedArgInit : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = null
    }
}

/** main_screen_data_arg of the main graph: data for that route (a phone number...); optional. */
object BooleanLinkedArgInitAlt : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = null
    }
}
