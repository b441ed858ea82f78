/*
 * Declares a string navigation argument with the string "-1" as its default, so the argument may
 * be left out of the route.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object StringArgumentDefaultB : Function1<NavArgumentBuilder, Unit>  {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder)  {
        navArgumentBuilder.type = NavType.StringType
        navArgumentBuilder.defaultValue = "-1"
    }
}
