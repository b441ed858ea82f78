package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Long argument that may be absent or null in the route.
 */
val NullableLongArgumentType: NavArgumentBuilder.() -> Unit =
    {
        type = NavType.LongType
        nullable = true
    }
