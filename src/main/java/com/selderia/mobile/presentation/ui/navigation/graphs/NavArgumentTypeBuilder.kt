/*
 * A single shared argument-builder block that declares a navigation argument as Boolean by setting
 * the builder's type to NavType.BoolType.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

internal object NavArgumentTypeBuilder : Lambda<Unit>(1), Function1<NavArgumentBuilder, Unit> {
    // kotlin.jvm.functions.Function1
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
    }
}
