/*
 * Navigation-option block that pops the back stack through "onboarding_graph_route", inclusive via
 * PopUpToInclusive2, and launches the target single-top.
 */
package com.selderia.mobile.presentation.ui.screens.onboarding

import androidx.navigation.NavOptionsBuilder

internal object NavigateToOnboardingGraph2 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo("onboarding_graph_route", PopUpToInclusive2)
        navOptionsBuilder.launchSingleTop = true
    }
}
