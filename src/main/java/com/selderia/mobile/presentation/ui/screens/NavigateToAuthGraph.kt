package com.selderia.mobile.presentation.ui.screens

import S2.NavOptionsBuilder
import S2.z_2
import kotlin.jvm.internal.Lambda

internal object NavigateToAuthGraph : Lambda<Unit>(1),
    (NavOptionsBuilder) -> Unit {
    override operator fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Pops back to the auth graph route, applying the shared options lambda.
        navOptionsBuilder.a(z_2.u, "auth_graph_route")
    }
}
