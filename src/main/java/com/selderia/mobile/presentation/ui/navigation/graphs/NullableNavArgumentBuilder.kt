/*
 * Declares a navigation argument as a String that may be null, by setting both the type and the
 * nullable flag on the builder it receives.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

internal object NullableNavArgumentBuilder : Lambda<Unit>(1), Function1<NavArgumentBuilder, Unit> {
    // kotlin.jvm.functions.Function1
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        navArgumentBuilder.nullable = true
    }
}
