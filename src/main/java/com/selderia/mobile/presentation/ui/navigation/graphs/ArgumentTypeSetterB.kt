/*
 * Sets a navigation argument's type to Boolean, so route text for it is read as true or false.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

object ArgumentTypeSetterB :
    Lambda<Unit>(1),
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
    }
}
