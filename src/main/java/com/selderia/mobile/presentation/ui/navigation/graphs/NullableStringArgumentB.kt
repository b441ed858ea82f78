/*
 * Declares a navigation argument of string type that accepts null; this block supplies no default
 * value.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NullableStringArgumentB: Function1<NavArgumentBuilder, Unit>  {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        navArgumentBuilder.nullable = true
    }
}
