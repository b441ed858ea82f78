/*
 * Sets navigation options that pop back through onboarding_graph_route, inclusive, and reuse the
 * destination if it is already on top.
 */
package com.selderia.mobile.presentation.ui.screens.onboarding

import androidx.navigation.NavOptionsBuilder

internal object NavigateToOnboardingGraph : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(
            route = "onboarding_graph_route",
            popUpToBuilder = PopUpToInclusive
        )

        builder.launchSingleTop = true
    }
}
