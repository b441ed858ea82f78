/*
 * Gives a navigation argument the Boolean type, with no default value and no nullability set here.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

object ArgumentTypeSetterC :
    Lambda<Unit>(1),
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
    }
}
