package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Long argument that may be absent or null in the route. It travels as a nullable string, as
 * NavType's long type allows no null value; the reader takes it back with toLongOrNull().
 */
val NullableLongArgumentType: NavArgumentBuilder.() -> Unit =
    {
        type = NavType.StringType
        nullable = true
    }
