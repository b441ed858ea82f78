/*
 * Sets a navigation argument's type to Boolean when passed as the builder block of navArgument.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ArgumentTypeBuilderB : (NavArgumentBuilder) -> Unit {
    /**
     * Runs once for each argument it configures, and changes only the type.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
