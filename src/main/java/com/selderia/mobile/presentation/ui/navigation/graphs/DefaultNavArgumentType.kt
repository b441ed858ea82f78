/*
 * Argument builder that declares a navigation route argument as an Int value.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val DefaultNavArgumentType: NavArgumentBuilder.() -> Unit =
    {
        type = NavType.IntType
    }
