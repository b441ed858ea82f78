/*
 * Configures a navigation argument as a string with the default "-1", which is used when the route
 * omits the argument; nullability is left unset.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

object NullableDefaultStringArgument :
    Lambda<Unit>(1),
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.defaultValue = "-1"
    }
}
