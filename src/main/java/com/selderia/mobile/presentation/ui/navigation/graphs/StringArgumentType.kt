/*
 * Argument builder that declares a route argument as a String, the same as
 * DefaultStringArgumentType.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringArgumentType: NavArgumentBuilder.() -> Unit =
    {
        type = NavType.StringType
    }
