/*
 * Navigation options block that pops the back stack up to the auth graph route, leaving that
 * destination in place.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

internal object NavigateToAuthGraph : Lambda<Unit>(1),
    (NavOptionsBuilder) -> Unit {
    override operator fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo("auth_graph_route")
    }
}
