/*
 * Gives a navigation argument the string type and nothing more: no default value, and nullability
 * is not changed.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object StringArgumentE : Function1<NavArgumentBuilder, Unit>  {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
    }
}
