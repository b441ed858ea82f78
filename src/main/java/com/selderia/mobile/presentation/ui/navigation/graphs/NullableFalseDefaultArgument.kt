/*
 * Types a navigation argument as Boolean with the default false, so a route that omits it still
 * resolves to false.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

object NullableFalseDefaultArgument :
    Lambda<Unit>(1),
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        navArgument.defaultValue = false
    }
}
