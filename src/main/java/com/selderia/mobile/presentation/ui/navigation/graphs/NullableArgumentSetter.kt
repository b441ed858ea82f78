/*
 * Configures a navigation argument as a string that accepts null, so null is a valid value for it
 * in the route.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

object NullableArgumentSetter :
    Lambda<Unit>(1),
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = true
    }
}
