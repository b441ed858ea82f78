/*
 * Types a navigation argument as String and accepts null as its value; no default is set.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NullableStringArgInit : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
    }
}
