/*
 * Gives a navigation argument a default value of false and leaves its type to other builders.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder

object BooleanFalseArgument2 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.defaultValue = false
    }
}
